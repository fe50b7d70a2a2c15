/*
 * Declares two callbacks an implementer supplies: getReward returns a boolean, and closeClick
 * reports a close.
 */
package com.renvovik.archery.interfaces;

public interface GetMoreDialogCallbacks {
   boolean getReward();
   void closeClick();
}
