/*
 * Mutable static values shared across the game: two level speeds and a counter.
 */
package com.renvovik.archery;

public class GlobalVariables {
    public static int level_1speed = 8;
    public static int level_2Speed = 12;
    public static int whatsAppShareArrow = 0;
}
