/*
 * Runs one level screen of a libGDX archery game on a Box2D world. The player drags from the bow
 * to aim and releases to launch a dynamic arrow body at a kinematic board body, and a contact
 * scores by the height where the arrow meets the board. create() must run before the first
 * resize(), because resize() builds the sprites and bodies on its first call from the camera,
 * asset manager and world that create() sets up. Each render() steps the world by a fixed 1/60 s,
 * moves the board along the path for the current level and checkpoint, updates a flying arrow,
 * then draws the sprites and the bow string. After each shot, hit or miss, the arrow returns to
 * the bow, one arrow is used, the checkpoint is chosen from the total score against the level's
 * targets, and the board gets a new position; at zero arrows the lose state starts. Touch
 * handlers, the contact callback and the timer callback all change the same instance fields, and
 * the timer work is posted back to the render thread.
 */
package com.renvovik.archery;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * As a ContactListener it receives beginContact from the world; as an InputProcessor it gets the
 * touch events that the multiplexer built in create() sends it. The GestureListener methods run
 * only if a GestureDetector is registered, and create() adds only this object to the multiplexer.
 */
public class Gamescreen extends ScreenAdapter implements ContactListener,GestureDetector.GestureListener,InputProcessor
{
    /**
     * Static sum of every arrow's score in the current run, zeroed by create() and Reset_Game().
     * reset_arrow() and reset_noncollide_arrow() compare it with the level's targets to pick the
     * checkpoint.
     */
    public static int totalscore = 0;
    /**
     * Zeroed at the start of every render() call.
     */
    public static int clickcounter = 0;
    /**
     * Created in create() and disposed in dispose().
     */
    Box2DDebugRenderer debugRenderer;
    Archery game;
    /**
     * Kinematic body: gravity and collisions do not move it, so draw_board() and the positioning
     * methods move it only by setting its velocity or transform.
     */
    Body body_board ;
    /**
     * Dynamic body with gravity scale 0 while it rests on the bow; launch_arrow() raises the scale
     * to 8 and sets its velocity.
     */
    Body body_arrow ;

    //////////////////////////batch//////////////////////////////////
    protected SpriteBatch batch;
    Sprite spboard;
    Sprite spbow;
    Sprite sparrow;
    Sprite spcutarrow;
    /**
     * Shows the frames of animation for the first 0.23 s after a hit; after that draw_arrow_set()
     * draws spcutarrow instead.
     */
    Sprite sparrow_hit_animation;
    Sprite sphighscore;
    Sprite sptotalscore_batch;

    //////////////////////////World//////////////////////////////////
    World world;

    //////////////////////////ShapeRenderer//////////////////////////////////
    ShapeRenderer shapernder;

    ////////////////////////////GameScreen//////////////////////////////
    private double x1_;
    /**
     * Point the string is pulled to, in camera units; set on touch down and by rotate_arrow(), and
     * read by draw_bow_string().
     */
    private double y1_;
    /**
     * x2_/y2_ and x3_/y3_ are the lower and upper string ends and x4_/y4_ the bow's pivot, all
     * fixed once by define_bow_string_points() from the bow sprite's position and size.
     */
    private double x2_;
    private double y2_;
    private double x3_;
    private double y3_;
    private double x4_;
    private double y4_;
    /**
     * Last pull length that stayed under the 7/8-arrow-width limit; rotate_arrow() holds the arrow
     * at this distance once the drag goes past the limit.
     */
    private double rotating_distance;
    /**
     * True when the drag point is below and left of the bow pivot.
     */
    private boolean rotateVal;
    /**
     * Bow sprite corner captured at touch down; the drag and release tests measure the touch-down
     * point against it.
     */
    private double bow_startx;
    private double bow_starty;
    /**
     * Touch-down point converted to camera units, with y pointing up and the origin at the screen
     * centre.
     */
    private double touchx;
    private double touchy;
    /**
     * radius and radius_ are the distances from the pivot to the lower and upper string ends;
     * alpha and beta are the directions, in degrees, from those ends to the pivot.
     */
    private double radius;
    private double radius_;
    private double alpha;
    private double beta;
    private double wheel_rotation_angle;
    /**
     * Flight direction in radians, taken from the arrow body's velocity with atan2 on each
     * moving_arrow() call; it also sets the rotation of the stuck-arrow sprites after a hit.
     */
    double moving_arrow_angle;
    /**
     * Seconds since the hit, summed in draw_arrow_set(); it selects the animation frame and is
     * zeroed when the arrow is reset.
     */
    private float elapsedTime = 0;
    /**
     * Vertical offset in camera units subtracted when the board sprite is placed over its body.
     */
    private float translate_factor = 0.05f;
    /**
     * True while the player is dragging to aim; draw_bow_string() then bends the string to the
     * pull point.
     */
    private boolean isarrowrotatestart;
    /**
     * True from release until a contact or until the flight limit in render() ends the shot; while
     * true, touch input cannot start a new aim.
     */
    private boolean isarrowrelease;
    private boolean isnoclick;
    private boolean isyesclick;
    /**
     * True from a contact until the posted reset in reset_arrow() puts the arrow back on the bow;
     * render() then draws the hit sprites instead of the full arrow.
     */
    private boolean isarrowcollide;
    /**
     * Set when score() finds a bullseye; keeps the earned-arrow fade in draw_earn_arrow() running
     * until its alpha reaches zero.
     */
    protected boolean isarrowhit_bulleye;
    private boolean isexitanimationstart;
    private boolean iswithdrawexitscreen;
    protected boolean isexitscreenopen;
    protected boolean isBackPressed;
    /**
     * render() zeroes this whenever neither ESCAPE nor BACK is held and the game is neither won
     * nor lost.
     */
    private int backkeypresscount;
    /**
     * Aim direction in radians from the bow pivot to the drag point, in the range of atan2 (-pi to
     * pi); the launch direction is this plus 180 degrees.
     */
    private double angle;
    private float translate_factorx;
    /**
     * Offsets along and across the flight direction, recomputed in moving_arrow(), that place the
     * cut arrow and hit animation so their front end meets the full arrow's tip.
     */
    private float cut_arrow_width_cos;
    private float cut_arrow_width_sin;
    private float cut_anim_arrow_height_cos;
    private float cut_anim_arrow_height_sin;
    /**
     * Arrow body centre cached at contact and during flight so the stuck sprites can be placed
     * from it.
     */
    private float body_arrow_xpos;
    private float body_arrow_ypos;
    /**
     * Alpha and position of the floating score and earned-arrow texts; score() resets them on each
     * hit.
     */
    private float text_aplha = 1;
    private float text_aplha_LevelType = 1;
    private float score_yposition = 0;
    private float score_xposition = 0;
    private float earn_arrow_aplha = 1;
    private float earn_arrow_yposition = 0;
    private float earn_arrow_xposition = 0;
    /**
     * Six entries, all set to 1 by earn_arrow().
     */
    private int earn_arrow_level[];
    /**
     * Number of draw_earn_arrow() calls since the bullseye; the fade starts after 40.
     */
    private int earn_arrow_count ;
    /**
     * Bullseyes hit since the last initialize_variables().
     */
    private int total_arrow_earned ;
    /**
     * Score of the last arrow only; the miss path reports it as 0.
     */
    private int currentscore;
    /**
     * Random grid offsets from board_random_position(): rand_no_Top in 0..Max_Top and rand_no_Left
     * in 0..Max_Left, in whole board sizes, used by create_board_sprite().
     */
    private int rand_no_Top = 1;
    private int Max_Top = 2;
    private int rand_no_Left;
    private int Max_Left = 6;
    /**
     * Pull distance in camera units, truncated to int. During handleActionUp() it briefly holds
     * the scaled launch speed, then goes back to the pull distance.
     */
    private int release_velocity;
    /**
     * True while the arrow rests on the bow; draw_bow_string() then draws the string from the
     * arrow's nock to both bow tips.
     */
    private boolean isarrowreset = true;
    private int rotation;
    private float arrow_width_cos;
    private float arrow_width_sin;
    private float arrow_height_cos;
    private float arrow_height_sin;
    /**
     * Guard so miss_target_sound() plays once per shot; reset_noncollide_arrow() sets it back to
     * 0.
     */
    private int missarrowcount;
    /**
     * Angles in degrees that grow each render() call to bend the board's path on levels 5 and 6;
     * boardBodyPosition() and setNextBoardPosition() zero them to restart the path.
     */
    private float angleForRotation_X;
    private float angleForRotation_Y;
    private int[][] grid = new int[5][5];
    /**
     * One definition per level, indexed by level - 1; target1, target2 and target3 decide
     * checkpoints and level changes.
     */
    Archery.LevelDef[] levelDefs;
    /**
     * Counts moving_arrow() calls since release; at 150 the shot ends as a miss. With the fixed
     * 1/60 s step, 150 calls are 2.5 s of simulated flight.
     */
    private int arrow_flight_duration;
    /**
     * Arrows drawn in the quiver count, kept at 10 or less by create(), score() and the reset
     * paths.
     */
    private int draw_arrow_no;
    private int screen_height;
    private int screen_width;
    /**
     * Both start at 60; resize() replaces the camera's width with one matched to the screen's
     * aspect and keeps the height at 60.
     */
    private float Viewport_Height;
    private float Viewport_Width;
    /**
     * Shots finished since the level started, hit or miss; touchUp() compares it with target3.
     */
    int finishedShots = 0;
    /**
     * String end points rotated by the current aim, drawn as one straight line once the arrow has
     * left.
     */
    Vector2 _vec;
    Vector2 vec_;
    /**
     * Distance in camera units from the bow pivot to the latest drag point.
     */
    double distance;
    /**
     * Launch direction in degrees, aim angle plus 180.
     */
    double launch_angle;
    /**
     * Once set, stops the branch that moves from checkpoint one to checkpoint two from running
     * again; hide() and play-again clear it.
     */
    private boolean notAgainPositioning;
    /**
     * Set only when a touch starts inside the bow area; handleActionDragged() does nothing while
     * it is false.
     */
    private boolean touchDown;
    /////////////////////////////////Camera////////////////////////
    OrthographicCamera camera;

    /////////////////////////////////LevelChange/////////////////////////////////
    private float board_xpos;
    /**
     * Position handed to the board's BodyDef before the body is created; boardBodyPosition() then
     * moves the body to its checkpoint start.
     */
    private float board_ypos;
    /**
     * Direction flag for the level-3 swing: true means move left toward the range start.
     */
    private boolean left;
    /**
     * Horizontal ranges of the three checkpoints as percentages of viewport width, recomputed on
     * each boardBodyPosition() call so they follow the width set by resize().
     */
    private float level1_xstart;
    private float level2_xstart;
    private float level3_xstart;
    private float level1_xlimit;
    private float level2_xlimit;
    private float level3_xlimit;
    /**
     * Checkpoint one when checkPointlevel1 is true, checkpoint two when only checkPointlevel2 is
     * true, and checkpoint three when both are false.
     */
    private boolean checkPointlevel1;
    private boolean checkPointlevel2;
    /**
     * Velocity parts computed from the rotation angles on levels 5 and 6.
     */
    private float board_xForRotate;
    private float board_yForRotate;
    /**
     * Target the board moves toward, drawn in setNextBoardPosition(); draw_board() stops each axis
     * once the truncated position matches it.
     */
    private float randomNum_X;
    private float randomNum_Y;
    /**
     * True until draw_board() has chosen a direction toward the new target; it is set back to true
     * after every hit reset.
     */
    private boolean updateValue = true;
    /**
     * Counts path steps on level 5 and is zeroed at each turn.
     */
    private int countVar;
    Random random;

    ////////////////////////////GamePreferenceHandler/////////////////////////////////////
    GamePreferenceHandler gamepreference;

    /**
     * java.util.Timer that retries the arrow reset after a hit; its task runs on the timer's own
     * thread and posts the work to the render thread.
     */
    private Timer timer;
    /**
     * Arrows left; -1 makes render() skip the count. Each finished shot takes one, and each
     * bullseye gives one back.
     */
    protected int total_arrows;
    /**
     * Frame counters and click flags for the win, lose and exit overlays, cleared together by
     * initialize_variables().
     */
    protected int gamewincounter;
    protected int gamelosecounter;
    protected boolean iswhatsappclick_win;
    protected boolean isplaygainclick_win;
    protected boolean ismainmenuclick_win;
    protected boolean iswhatsappclick_lose;
    protected boolean isplaygainclick_lose;
    protected boolean ismainmenuclick_lose;
    /**
     * Set by the game-win flow and read by render() and receivedExtraArrows().
     */
    public boolean isgamewin;
    /**
     * Set by gamelose() when arrows run out; while set, render() stops moving the board.
     */
    public boolean isgamelose;
    /**
     * Current level, 1-based; reset_arrow() raises it when the total reaches the level's target3
     * and this is not the last level.
     */
    protected int level;
    /**
     * Direction flag for the vertical moves on levels 1, 4 and 5: true means moving up.
     */
    private boolean up;

    /**
     * Generated by set_score_font() and disposed in dispose().
     */
    BitmapFont current_score , earn_arrow;

    /**
     * Routes input to this screen; receivedExtraArrows() and Reset_Game() re-register this object
     * after the lose state.
     */
    InputMultiplexer multiplexer;
    private int exitcount;
    /**
     * Flags for the lose and win overlay animations.
     */
    protected boolean isgameloseanimationstart;
    protected boolean iswithdrawgamelosescreen;
    private boolean isgamewinanimationstart;
    /**
     * Shared instance returned by getinstance(); dispose() clears it.
     */
    public static Gamescreen ref;
    /**
     * Five atlas frames of 0.02 s each; the hit animation loops them.
     */
    Animation<TextureRegion> animation;
    /**
     * Every render() advances the world by this fixed step, so movement per call does not depend
     * on the real frame time.
     */
    static final float BOX_STEP=1/60f;
    static final int BOX_VELOCITY_ITERATIONS=5;
    static final int BOX_POSITION_ITERATIONS=2;
    /**
     * setAsBox() takes half extents, so multiplying a full size by 0.5 gives the half extent it
     * expects.
     */
    static final float WORLD_TO_BOX=0.5f;
    static final float BOX_TO_WORLD=10f;
    /**
     * Reused BodyDef for the board; its position must be set before createBody(), which reads it.
     */
    BodyDef groundBodyDef;

    /**
     * Counts resize() calls; sprites and bodies are built only on the first call.
     */
    private int count =0;

    /**
     * Counts draw_game_exit() calls since the exit screen opened; the first call starts the exit
     * animation.
     */
    protected int counter;

    int stagesForDisplay;

    /**
     * Returns the shared screen and creates it on the first call. dispose() clears ref, so the
     * call after a dispose builds a new instance that needs create() again.
     */
    public static Gamescreen getinstance() {
        if (ref == null) {
            ref = new Gamescreen();
        }
        return ref;
    }

    /**
     * Sets up the world, camera, fonts, assets and input, and reads the stored arrow count for the
     * saved level. Sprites and bodies are built later, on the first resize(), once the real screen
     * size is known.
     */
    public void create(Archery game, Archery.LevelDef[] levelDefs) {
        this.game = game;
        this.levelDefs = levelDefs;
        gamepreference = GamePreferenceHandler.getInstance();
        level=gamepreference.getCurrentLevel();
        // Level 1 stores 10 arrows each time the screen is created, so the read below returns 10.
        if(level == 1)
        {
            GamePreferenceHandler.putArrows(10 , level);
        }
        total_arrows=GamePreferenceHandler.getArrows(level);
        draw_arrow_no = GamePreferenceHandler.getArrows(level);
        // The quiver shows at most 10 arrows; for example, 14 stored arrows give a total of 14 and
        // a drawn count of 10.
        if(draw_arrow_no >= 10 )
        {
            draw_arrow_no=10;
        }
        checkPointlevel1 = true;
        finishedShots = 0;
        totalscore = 0;
        Viewport_Height = 60f;
        Viewport_Width = 60f;

        // The random offsets must exist before resize() calls create_board_sprite(), which places
        // the sprite with them.
        board_random_position();
        earn_arrow();
        // Gravity of -8 in y; the arrow uses scale 0 on the bow and 8 in flight, an effective -64
        // while flying.
        world=new World(new Vector2(0,-8),true);
        batch = new SpriteBatch();
        sparrow_set = new Sprite[10];
        missarrowcount = 0;
        count =0;

        // A 60 by 60 camera centred on the origin, so visible x and y run from -30 to 30 until
        // resize() widens it.
        camera=new OrthographicCamera();
        camera.viewportHeight=Viewport_Height;
        camera.viewportWidth=Viewport_Width;
        camera.position.set(0,0,0);
        camera.update();

        ///////////////////score///////////
        set_score_font();

        shapernder = new ShapeRenderer();
        debugRenderer = new Box2DDebugRenderer();

        // Contacts in this world call back into beginContact() here.
        world.setContactListener(this);

        image_pack();
        // finishLoading() blocks until both atlases are loaded, so resize() can take regions from
        // them straight away.
        loadData();

        random = new Random();

        // This screen is the only processor at first; Reset_Game() and receivedExtraArrows() later
        // remove and re-add it.
        multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
        // Back-key events are not caught here, so the system handles the back key.
        Gdx.input.setCatchBackKey(false);

        define_sound_button();
        game_exit_initialize();
        game_win_initialize();
        game_lose_initialize();
        initialize_variables();
    }

    public void show() {
        super.show();
    }


    /**
     * Sets all six entries of the earned-arrow table to 1.
     */
    private void earn_arrow() {
        earn_arrow_level = new int[6];
        earn_arrow_level[0] = 1;
        earn_arrow_level[1] = 1;
        earn_arrow_level[2] = 1;
        earn_arrow_level[3] = 1;
        earn_arrow_level[4] = 1;
        earn_arrow_level[5] = 1;
    }

    /**
     * Clears the overlay counters, click flags, win and lose states and earned-arrow counts for a
     * new run.
     */
    private void initialize_variables() {
        counter = 0;
        gamewincounter = 0;
        gamelosecounter = 0;
        isnoclick = false;
        isyesclick = false;
        isexitscreenopen = false;
        isexitanimationstart = false;
        iswithdrawexitscreen = false;
        isgamewinanimationstart = false;
        isgameloseanimationstart = false;
        iswithdrawgamelosescreen = false;
        isplaygainclick_win = false;
        ismainmenuclick_win = false;
        iswhatsappclick_win = false;
        isplaygainclick_lose = false;
        ismainmenuclick_lose = false;
        iswhatsappclick_lose = false;
        isgamewin = false;
        isgamelose = false;
        earn_arrow_count = 0;
        total_arrow_earned = 0;
    }

    private void onback_press() {

    }

    private void addactor_gameexit() {

    }

    /**
     * Moves the board body to where its current checkpoint starts for this level. Example: on a
     * 1920x1080 screen resize() makes the viewport width 106.67, so level1_xstart is 4.27,
     * level2_xstart 20.27 and level3_xstart 34.13. Levels 5 and 6 also zero the path angles so the
     * moving path starts fresh.
     */
    private void boardBodyPosition() {

        level1_xstart = (camera.viewportWidth * 4)/100;
        level1_xlimit = (camera.viewportWidth * 18)/100;
        level2_xstart =(camera.viewportWidth * 19)/100;
        level2_xlimit = (camera.viewportWidth * 30)/100 ;
        level3_xstart = (camera.viewportWidth * 32)/100 ;
        level3_xlimit = (camera.viewportWidth * 42)/100;

        // Levels 1 to 3 start with left set, so the level-3 swing first moves toward the range
        // start.
        if(level == 1)
        {
            left = true;
            if(checkPointlevel1)
            {
                body_board.setTransform(level1_xstart,0,0);
            }
            else if(checkPointlevel2)
            {
                body_board.setTransform(level2_xstart,0,0);
            }
            else{
                body_board.setTransform(level3_xstart,0,0);
            }
        }
        else if(level == 2)
        {
            left = true;
            if(checkPointlevel1)
                body_board.setTransform((camera.viewportWidth * 16)/100,(camera.viewportHeight * 5)/100,0);
            else
                body_board.setTransform((camera.viewportWidth * 42)/100,-(camera.viewportHeight * 5)/100,0);
        }
        else if(level == 3)
        {
            left = true;
            if(checkPointlevel1)
                body_board.setTransform((camera.viewportWidth * 16)/100,0,0);
            else
                body_board.setTransform(level2_xstart,0,0);
        }
        else if(level == 4)
        {
            if(checkPointlevel1)
                body_board.setTransform((camera.viewportWidth * 16)/100,0,0);
            else
                body_board.setTransform((camera.viewportWidth * 40)/100,0,0);
        }
        else if(level == 5)
        {
            angleForRotation_X = 0;
            angleForRotation_Y = 0;
            if(checkPointlevel1)
                body_board.setTransform((camera.viewportWidth * 14)/100,-(camera.viewportHeight * 25)/100,0);
            else
                body_board.setTransform((camera.viewportWidth * 35)/100,0,0);
        }
        else if(level == 6)
        {
            angleForRotation_X = 0;
            angleForRotation_Y = 0;
            if(checkPointlevel1)
                body_board.setTransform((camera.viewportWidth * 16)/100,(camera.viewportHeight * 30)/100,0);
            else
                body_board.setTransform((camera.viewportWidth * 30)/100,(camera.viewportHeight * 30)/100,0);

        }
    }

    public void gameexit() {
        create_exit_sprite();
    }

    private void create_exit_sprite() {

    }

    /**
     * Queues both atlases and waits for them; the asset manager keeps them for
     * create_bow_sprite(), create_new_high_score_sprite() and create_arrow_set().
     */
    protected void loadData() {
        game.assetmanager.load("game_screen.pack",TextureAtlas.class);
        game.assetmanager.load("arrow_set.pack",TextureAtlas.class);
        game.assetmanager.finishLoading();
    }

    private void addclickonsound() {

    }

    /**
     * Maps a world y of the hit to a ring score by measuring down from the board's top edge. Band
     * heights are percentages of viewportHeight/7: 10,16,12,13,11,27,11,13,12,16,20, scoring
     * 5,10,20,30,40,50 and back down to 5. They sum to 161, and 161/7 = 23, so the bands cover 23%
     * of viewport height, the board sprite's height. A y outside every band scores 0; a y exactly
     * on a boundary takes the band below it.
     */
    private int score(double hitPosition){
        int score = 0;
        float height = spboard.getHeight();
        float posy = spboard.getY();
        System.out.println("height===>"+ height);
        System.out.println("posy+height===>"+ (posy+height));
        System.out.println("(camera.viewportHeight/7*(white*3 + black*2 + green*2 + red*2 + yellow*2+ purple)/100)" + camera.viewportHeight/7*(white*3 + black*2 + green*2 + red*2 + yellow*2+ purple)/100);
        // rings are measured downwards from the top edge of the board: 5,10,20,30,40,50 then back to 5
        if(hitPosition > (posy + height) -camera.viewportHeight/7*(white)/100 && hitPosition <= (posy + height))
        {
            // Example with viewport height 60: one percent is 60/7/100 = 0.0857, so this top band
            // spans the 0.857 units just under the board's top edge.
            score = 5;
        }
        // Each later test lowers both limits by the next band, so only one test can match for a
        // given y.
        if(hitPosition > (posy + height) - camera.viewportHeight/7*(white + black)/100  && hitPosition <= (posy + height) -camera.viewportHeight/7*(white)/100) {
            score = 10;
        }
        if(hitPosition > (posy + height ) - camera.viewportHeight/7*(white + black + green)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black)/100) {
            score = 20;
        }
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green + red)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green)/100) {
            score = 30;
        }
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green + red)/100) {
            score = 40;
        }
        // Bullseye band: with viewport height 60 it runs from 5.31 to 7.63 units below the top
        // edge, 2.31 units tall.
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow)/100) {
            score = 50;
            // A bullseye gives one arrow back and adds to the drawn count without passing 10: 8
            // becomes 10, 9 becomes 10, and 10 stays.
            total_arrows=total_arrows+1;
            if(draw_arrow_no <=8)
            {
                draw_arrow_no=draw_arrow_no+2;
            } else if((draw_arrow_no == 9)){
                draw_arrow_no=draw_arrow_no+1;
            }
            isarrowhit_bulleye = true;
            total_arrow_earned = total_arrow_earned+1;
        }

        // Below the bullseye the same band heights repeat in mirror order down to the board's
        // bottom.
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow*2 + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow + purple)/100) {
            score = 40;
        }
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green + red*2 + yellow*2 + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green + red + yellow*2 + purple)/100) {
            score = 30;
        }
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black + green*2 + red*2 + yellow*2 + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green + red*2 + yellow*2 + purple)/100) {
            score = 20;
        }
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white + black*2 + green*2 + red*2 + yellow*2 + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black + green*2 + red*2 + yellow*2 + purple)/100) {
            score = 10;
        }
        // The bottom band is white*2 tall, so together with the top band white appears three times
        // in the total.
        if(hitPosition > (posy+height) - camera.viewportHeight/7*(white*3 + black*2 + green*2 + red*2 + yellow*2 + purple)/100 && hitPosition <= (posy+height) - camera.viewportHeight/7*(white + black*2 + green*2 + red*2 + yellow*2 + purple)/100) {
            score = 5;
        }

        // The floating score text starts 1.2 board heights above the board's bottom, at its left
        // edge, fully opaque.
        score_yposition = spboard.getY() + (spboard.getHeight() * 1.2f);
        score_xposition = spboard.getX();
        text_aplha = 1;
        // The earned-arrow text appears 0.2 board heights above the score text and half a board
        // width to the left, and its fade counter restarts.
        if(isarrowhit_bulleye)
        {
            earn_arrow_yposition = score_yposition + (spboard.getHeight() * .2f);
            earn_arrow_xposition = spboard.getX() - spboard.getWidth()/2;
            earn_arrow_aplha = 1;
            earn_arrow_count = 0;
        }
        return score;
    }

    /**
     * Applies arrows granted after losing: sets the total and drawn counts, leaves the lose state
     * and re-registers input, then reports the new state if a platform contract is attached. A won
     * game leaves it unchanged. If one processor is registered it is replaced by this screen;
     * otherwise this screen is added again.
     */
    public void receivedExtraArrows(int arrowCount)
    {
        if(!isgamewin)
        {
            total_arrows = arrowCount;
            draw_arrow_no = arrowCount;
            isgamelose = false;
            if(multiplexer.getProcessors().size == 1) {
                multiplexer.removeProcessor(0);
            }
            multiplexer.addProcessor(this);
            if (game.libgdxContract != null)
                game.libgdxContract.currentArrowAndScore(total_arrows, currentscore, totalscore, score_xposition,score_yposition);
        }
    }

    /**
     * Sets both the total and the drawn counts to the share reward held in GlobalVariables.
     */
    public void arrowIncreasedOnShare()
    {
        total_arrows = GlobalVariables.whatsAppShareArrow;
        draw_arrow_no = GlobalVariables.whatsAppShareArrow;
    }

    /**
     * Builds both fonts from one generator, which is disposed once they are made. Glyphs are 25
     * and 20 pixels, scaled by 0.2 to fit the 60-unit-tall camera, with linear filtering so the
     * scaled text is smoothed.
     */
    private void set_score_font() {
        FileHandle fontFile = Gdx.files.internal("sourcesanspro_bold.otf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 25;
        current_score = generator.generateFont(parameter);
        current_score.setColor(Color.WHITE);
        current_score.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        current_score.getData().setScale(.2f,.2f);

        parameter.size = 20;
        earn_arrow = generator.generateFont(parameter);
        earn_arrow.setColor(Color.YELLOW);
        earn_arrow.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        earn_arrow.getData().setScale(.2f ,.2f);
        generator.dispose();

    }

    /**
     * Math.random() is in [0,1), so scaling by max + 1 and truncating gives each whole number from
     * 0 to max; Top is 0..2 and Left is 0..6.
     */
    private void board_random_position() {
        rand_no_Top = (int)(Math.random()*(Max_Top + 1));
        rand_no_Left = (int)(Math.random()*(Max_Left + 1));
    }

    private void image_pack() {

    }

    /**
     * Creates the board's collision box as a thin vertical strip. Full height is 0.22 of viewport
     * height, just under the sprite's 0.23, and full width is a tenth of the sprite's width.
     * Example at viewport height 60: the strip is 13.2 tall against a 13.8-tall sprite. The board
     * sprite must already exist, since the box uses its aspect ratio.
     */
    private void create_board_body() {

        groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.KinematicBody;

        // The BodyDef position is read when the body is created, so it must be set first.
        set_board_body_position();

        body_board = world.createBody(groundBodyDef);
        PolygonShape groundBox = new PolygonShape();
        groundBox.setAsBox(ConvertToBox((((camera.viewportHeight/400) * 92)/10) * ((spboard.getWidth()/spboard.getHeight()))),ConvertToBox((((camera.viewportHeight/40 * 88)/10))));
        FixtureDef boxFixture=new FixtureDef();
        boxFixture.shape=groundBox;
        boxFixture.friction=1f;
        // Friction 1 and restitution 0 keep the arrow from bouncing off the board.
        boxFixture.density=0;
        boxFixture.restitution=0f;
        body_board.createFixture(boxFixture);
        // Overrides the creation position with the start of the current checkpoint.
        boardBodyPosition();
    }

    private void set_board_body_position() {
        groundBodyDef.position.set(new Vector2( board_xpos, board_ypos ));
    }

    /**
     * Board sprite is 0.23 of viewport height tall, with the texture's aspect ratio, placed by the
     * random grid offsets; draw_board() replaces this position from the body on each call while
     * the game runs.
     */
    private void create_board_sprite() {
        spboard = new Sprite(new Texture("board.png"));
        spboard.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        spboard.setSize(((camera.viewportHeight/40 * 92)/10) * ((spboard.getWidth()/spboard.getHeight())),((camera.viewportHeight/40 * 92)/10));
        spboard.setPosition(-spboard.getWidth()/2 + (rand_no_Left * spboard.getWidth()), -spboard.getHeight()/2 + ((rand_no_Top-1) * spboard.getHeight()) );
    }

    private void create_kit_sprite() {

    }

    private void draw_backgorund() {

    }

    /**
     * Arrow body rests at (-W/3, -0.14H), the same point both reset paths return it to, which is
     * also the point reset_arrow() tests for. The box is H/30 times the arrow texture's aspect
     * long and H/500 thick, slightly shorter than the H/27-tall arrow sprite's length.
     */
    private void create_arrow_body()
    {
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type= BodyDef.BodyType.DynamicBody;
        groundBodyDef.position.set(new Vector2( -camera.viewportWidth/3, -(camera.viewportHeight * 0.14f)));
        body_arrow = world.createBody(groundBodyDef);

        PolygonShape groundBox=new PolygonShape();
        groundBox.setAsBox(ConvertToBox((((camera.viewportHeight/30)) * ((float) sparrow.getRegionWidth()/sparrow.getRegionHeight()))),ConvertToBox((((camera.viewportHeight/500)))));

        FixtureDef boxFixture=new FixtureDef();
        boxFixture.shape=groundBox;
        boxFixture.density=0;
        boxFixture.friction=1f;
        boxFixture.restitution=0f;
        body_arrow.createFixture(boxFixture);

        // With gravity scale 0 the resting arrow does not fall; launch_arrow() turns gravity on.
        body_arrow.setGravityScale(0);
    }

    /**
     * Arrow sprite is H/27 tall with the texture's aspect ratio, placed so the body's rest point
     * falls 55% along its length.
     */
    private void create_arrow_sprite() {
        sparrow = new Sprite(new Texture("arrow_big_new.png"));
        sparrow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sparrow.setSize((((camera.viewportHeight/27)) * ((float) sparrow.getRegionWidth()/sparrow.getRegionHeight())),(((camera.viewportHeight/27))));
        sparrow.setPosition(-(sparrow.getWidth()*55)/100 - camera.viewportWidth/3, -(camera.viewportHeight * 0.16f));
    }

    /**
     * Rotation is about the lower-left corner (origin 0,0), which the offsets in moving_arrow()
     * count on when they place the sprite.
     */
    private void create_cut_arrow_sprite() {
        spcutarrow = new Sprite(new Texture("arrow_big_new_cut.png"));
        spcutarrow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        spcutarrow.setSize((((camera.viewportHeight/30)) * ((float) spcutarrow.getRegionWidth()/spcutarrow.getRegionHeight())),(((camera.viewportHeight/30) )));
        spcutarrow.setOrigin(0,0);

    }

    /**
     * Bow is 0.28 of viewport height tall, centred horizontally on x = -W/3, with its top edge at
     * y = 0.
     */
    private void create_bow_sprite() {
        spbow = new Sprite(game.assetmanager.get("game_screen.pack",TextureAtlas.class).findRegion("bow"));
        spbow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        spbow.setSize((((camera.viewportHeight/40 * 112)/10))*((float) spbow.getRegionWidth()/spbow.getRegionHeight()),(((camera.viewportHeight/40 * 112)/10)));
        spbow.setPosition(-spbow.getWidth()/2 - camera.viewportWidth/3, -spbow.getHeight());
    }

    private void set_arrow_location() {

    }

    /**
     * Converts a pixel distance to camera units; with a 1080-pixel screen and a 60-unit viewport,
     * 540 pixels become 30 units.
     */
    private float ConvertHeight(float pixelHeight)
    {
        int height = Gdx.graphics.getHeight();
        return( pixelHeight * (camera.viewportHeight)/(height));
    }

    /**
     * Same conversion on the x axis, using the camera width set by resize().
     */
    private float ConvertWidth(float pixelWidth)
    {
        int width = Gdx.graphics.getWidth();
        return( pixelWidth * (camera.viewportWidth)/(width));
    }

    /**
     * Releases fonts, world, renderers and the textures loaded straight from files; atlas textures
     * stay with the asset manager. The timer is cancelled and set to null first, so a reset task
     * already posted finds it null and does nothing. Clearing ref makes getinstance() build a new
     * screen next time.
     */
    @Override
    public void dispose() {
        current_score.dispose();
        earn_arrow.dispose();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        world.dispose();
        batch.dispose();
        shapernder.dispose();
        debugRenderer.dispose();
        spboard.getTexture().dispose();
        sparrow.getTexture().dispose();
        spcutarrow.getTexture().dispose();
        ref = null;
        System.out.println("Dispose");
    }

    /**
     * Each call steps physics, then updates the arrow and board, then draws sprites with the
     * batch, the bow string with the shape renderer, and any overlay.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The fixed 1/60 s step runs before any drawing, so sprites follow the positions the step
        // just produced.
        world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
        clickcounter  = 0;
        if(!isgamewin && !isgamelose) {
            if (!(Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) && !(Gdx.input.isKeyPressed(Input.Keys.BACK))) {
                backkeypresscount = 0;
            }
        }
        // A flying arrow is updated for up to 150 calls; the next call ends the shot through the
        // miss path.
        if (isarrowrelease) {
                    if (arrow_flight_duration < 150) {
                        moving_arrow();
                    }
                    else
                    {
                        reset_noncollide_arrow();
                    }
        }
        batch.setProjectionMatrix (camera.combined);
        batch.begin ();


        draw_backgorund();
        // The board moves only while the game is neither won nor lost; gamelose() also zeroes its
        // velocity.
        if (!isgamewin && !isgamelose){
            draw_board();
        }
        spboard.draw(batch);
        spbow.draw(batch);

        // After a contact the hit animation or cut arrow is shown; otherwise the full arrow
        // sprite.
        if (isarrowcollide) {
            draw_arrow_set();
        }
        else
        {
            draw_arrow();
        }
        draw_score();
        if(isarrowhit_bulleye)
        {
            draw_earn_arrow();
        }
        draw_total_score();
        batch.end();
        batch.begin();
        batch.end();
        // The bow string is drawn by the shape renderer after the batch has ended, since the two
        // are not drawn at the same time here.
        draw_bow_string();
        // A total of -1 hides the arrow count.
        if(total_arrows != -1)
            drawNoOfArrows();
        if (isgamewin) {
            draw_game_win(delta);
        }
        if (isgamelose) {
            draw_game_lose(delta);
        }
        if (isexitscreenopen) {
            draw_game_exit(delta);
        }

    }

    private void gamewin() {


    }


    /**
     * Acts on the lose-screen buttons. Play again restores the first checkpoint, clears the shot
     * count and repositioning guard, moves the board to its start and reloads the stored arrow
     * count, capped at 10 for drawing.
     */
    private void conditionon_gamelosescreen() {
        isgameloseanimationstart = false;
        if (isplaygainclick_lose) {
            Gdx.app.log("play","click");
            Reset_Game();
            gamelosecounter = 0;
            isplaygainclick_lose = false;

            checkPointlevel1 = true;
            finishedShots = 0;
            notAgainPositioning = false;
            boardBodyPosition();
            total_arrows = GamePreferenceHandler.getArrows(level);
            draw_arrow_no = GamePreferenceHandler.getArrows(level);
            if(draw_arrow_no >= 10 )
            {
                draw_arrow_no=10;
            }
        }
        // The main-menu choice saves the current sound setting and leaves the lose state.
        if (ismainmenuclick_lose) {
            Gdx.app.log("menu","click");
            gamepreference.putSoundstatus(gamepreference.issoundon);
            isgamelose = false;
            ismainmenuclick_lose = false;
            gamelosecounter = 0;
        }
        if (iswhatsappclick_lose) {
            Gdx.app.log("whatsapp","click");
            whatsapp_share();
            iswhatsappclick_lose = false;
            gamelosecounter = 0;
        }
    }

    protected void whatsapp_share() {

    }

    /**
     * Once the exit screen has been withdrawn, closes it and clears its click flags and counter.
     */
    private void condition_onexitscreen() {
        isexitanimationstart = false;
        if (iswithdrawexitscreen) {
            exitscreen_gone();
            counter = 0;
            isyesclick = false;
            isnoclick = false;
        }
    }

    /**
     * Both choices close the exit screen; only yes also saves the current sound setting.
     */
    private void exitscreen_gone() {
        if (isyesclick) {
            isexitscreenopen = false;
            gamepreference.putSoundstatus(gamepreference.issoundon);
            exitcount = 0;
        } else  {
            isexitscreenopen = false;
            exitcount = 0;
        }
    }

    Sprite []sparrow_set;
    /**
     * Draws the arrow stuck in the board. Each call copies the board's velocity to the arrow, so
     * the stuck arrow travels with a moving board. The five 0.02 s frames loop for 0.23 s, about
     * 2.3 cycles, then the cut arrow shows until the reset.
     */
    private void draw_arrow_set()
    {
        body_arrow.setLinearVelocity(body_board.getLinearVelocity().x , body_board.getLinearVelocity().y);
        body_arrow_xpos = body_arrow.getPosition().x;
        body_arrow_ypos = body_arrow.getPosition().y;

        elapsedTime += Gdx.graphics.getDeltaTime();
        if (elapsedTime < .23) {
            sparrow_hit_animation.setRegion(animation.getKeyFrame(elapsedTime, true));
            sparrow_hit_animation.setPosition(body_arrow_xpos  - cut_arrow_width_cos  + cut_anim_arrow_height_sin , body_arrow_ypos  - cut_arrow_width_sin  - cut_anim_arrow_height_cos);
            sparrow_hit_animation.setRotation((float) Math.toDegrees(moving_arrow_angle));
            sparrow_hit_animation.draw(batch);
        } else {
            draw_cut_arrow();
        }
    }

    /**
     * Places the cut arrow so its front end stays at the body's tip, rotated to the last flight
     * angle, and keeps the body moving with the board.
     */
    private void draw_cut_arrow() {
        body_arrow.setLinearVelocity(body_board.getLinearVelocity().x , body_board.getLinearVelocity().y);
        body_arrow_xpos = body_arrow.getPosition().x;
        body_arrow_ypos = body_arrow.getPosition().y;
        spcutarrow.setPosition( body_arrow_xpos  - cut_arrow_width_cos + arrow_height_sin ,body_arrow_ypos  - cut_arrow_width_sin - arrow_height_cos );
        spcutarrow.setRotation((float) Math.toDegrees(moving_arrow_angle));
        spcutarrow.draw(batch);

    }

    /**
     * Moves the board for the current level and checkpoint by setting velocities, then places its
     * sprite over the body. The kinematic body keeps its velocity between steps, so a direction
     * set once persists until changed. Level 1 has no branch here; its board only moves between
     * shots, in setNextBoardPosition().
     */
    private void draw_board() {
        if(level == 2)
        {
            // Level 2: moves the board at 6 units/s on each axis toward the random target; the
            // direction is chosen once per shot, then updateValue is cleared.
            if(randomNum_X < body_board.getPosition().x && updateValue)
            {
                body_board.setLinearVelocity(-6, body_board.getLinearVelocity().y);
            }
            else if(randomNum_X > body_board.getPosition().x && updateValue)
            {
                body_board.setLinearVelocity(6, body_board.getLinearVelocity().y);
            }
            if(randomNum_Y < body_board.getPosition().y && updateValue)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, -6);
                updateValue = false;
            }
            else if(randomNum_Y > body_board.getPosition().y && updateValue)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, 6);
                updateValue = false;
            }
            // Stops each axis when it reaches the random target, compared as truncated ints.
            if(!updateValue && (int) randomNum_Y == (int) body_board.getPosition().y)
            {
                // Example: target y 12.7 and board y 12.1 both truncate to 12, so vertical motion
                // stops there.
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, 0);
            }
            if(!updateValue && (int) randomNum_X == (int) body_board.getPosition().x)
            {
                body_board.setLinearVelocity(0, body_board.getLinearVelocity().y);
            }
        }
        else if(level == 3)
        {
            // the board swings horizontally between the start and limit of the current checkpoint
            if(checkPointlevel1)
            {
                // Moves left while past the range start; at the start left becomes false, then it
                // moves right until the limit, where left becomes true again.
                if(body_board.getPosition().x > level1_xstart)
                    body_board.setLinearVelocity(-GlobalVariables.level_1speed, body_board.getLinearVelocity().y);
                else
                    left = false;
                if(body_board.getPosition().x < level1_xlimit && !left)
                    body_board.setLinearVelocity(GlobalVariables.level_1speed, body_board.getLinearVelocity().y);
                else
                    left = true;
            }
            else if(checkPointlevel2)
            {
                if(body_board.getPosition().x > level2_xstart)
                    body_board.setLinearVelocity(-GlobalVariables.level_2Speed, body_board.getLinearVelocity().y);
                else
                    left = false;
                if(body_board.getPosition().x < level2_xlimit && !left)
                    body_board.setLinearVelocity(GlobalVariables.level_2Speed, body_board.getLinearVelocity().y);
                else
                    left = true;
            }
            else
            {
                if(body_board.getPosition().x > level3_xstart)
                    body_board.setLinearVelocity(-GlobalVariables.level_2Speed, body_board.getLinearVelocity().y);
                else
                    left = false;
                if(body_board.getPosition().x < level3_xlimit && !left)
                    body_board.setLinearVelocity(GlobalVariables.level_2Speed, body_board.getLinearVelocity().y);
                else
                    left = true;
            }
            // While the board has any vertical velocity, its horizontal velocity is zeroed, so the
            // vertical move to the target finishes before the swing resumes.
            if(body_board.getLinearVelocity().y > 0 || body_board.getLinearVelocity().y < 0)
            {
                body_board.setLinearVelocity(0, body_board.getLinearVelocity().y);
            }
            // Vertical speed is 30% of viewport width per second: about 32 units/s when the width
            // is 106.67.
            if(randomNum_Y < body_board.getPosition().y && updateValue)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, -(camera.viewportWidth * 30)/100);
                updateValue = false;
            }
            else if(randomNum_Y > body_board.getPosition().y && updateValue)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, (camera.viewportWidth * 30)/100);
                updateValue = false;
            }
            if(!updateValue && (int) randomNum_Y == (int) body_board.getPosition().y)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, 0);
            }
        }
        else if(level == 4)
        {
            // the board moves up and down
            if(checkPointlevel1)
            {
                // Level 4: swings between -22% (-26% after checkpoint one) and +40% of viewport
                // height, turning at each limit by flipping up.
                if(body_board.getPosition().y > -(camera.viewportHeight * 22)/100 && !up)
                    body_board.setLinearVelocity(body_board.getLinearVelocity().x, -GlobalVariables.level_1speed);
                else
                    up = true;
                if(body_board.getPosition().y < (camera.viewportHeight * 40)/100 && up)
                    body_board.setLinearVelocity(body_board.getLinearVelocity().x, GlobalVariables.level_1speed);
                else
                    up = false;
            }
            else
            {
                if(body_board.getPosition().y > -(camera.viewportHeight * 26)/100 && !up)
                    body_board.setLinearVelocity(body_board.getLinearVelocity().x, -GlobalVariables.level_2Speed);
                else
                    up = true;
                if(body_board.getPosition().y < (camera.viewportHeight * 40)/100 && up)
                    body_board.setLinearVelocity(body_board.getLinearVelocity().x, GlobalVariables.level_2Speed);
                else
                    up = false;
            }
            // While the board moves horizontally toward the target, its vertical velocity is
            // zeroed, so the swing waits until the x move stops.
            if(body_board.getLinearVelocity().x > 0 || body_board.getLinearVelocity().x < 0)
            {
                body_board.setLinearVelocity(body_board.getLinearVelocity().x, 0);
            }
            // Horizontal moves toward the random target run at 6 units/s, as on level 2.
            if(randomNum_X < body_board.getPosition().x && updateValue)
            {
                body_board.setLinearVelocity(-6, body_board.getLinearVelocity().y);
                updateValue = false;
            }
            else if(randomNum_X > body_board.getPosition().x && updateValue)
            {
                body_board.setLinearVelocity(6, body_board.getLinearVelocity().y);
                updateValue = false;
            }
            if(!updateValue && (int) randomNum_X == (int) body_board.getPosition().x)
            {
                body_board.setLinearVelocity(0, body_board.getLinearVelocity().y);
            }
        }
        else if(level == 5)
        {
            // the board moves up and down along a curved path
            if(checkPointlevel1)
            {
                // Level 5, checkpoint one: on the way down the x speed is level_1speed times
                // cos(angle), with the angle rising 2 degrees per call. The board first drifts
                // right and, past 90 degrees (45 calls), comes back left; crossing 15.8% of width
                // or -30% of height flips it to go up.
                if(body_board.getPosition().x > (camera.viewportWidth * 15.8f)/100 && body_board.getPosition().y > -(camera.viewportHeight * 30)/100 && !up)
                {
                    countVar++;
                    angleForRotation_X += 2;
                    // Example: at angleForRotation_X = 60, cos is 0.5, so the board moves right at
                    // half of level_1speed while it falls at full speed.
                    board_xForRotate = GlobalVariables.level_1speed * (float) Math.cos(Math.toRadians(angleForRotation_X));
                    body_board.setLinearVelocity(board_xForRotate, -GlobalVariables.level_1speed);
                }
                else if(!up)
                {
                    // At the turn the board snaps back to 16% of width, so each arc starts from
                    // the same x.
                    up = true;
                    angleForRotation_X = 0;
                    board_xForRotate = 0;
                    countVar = 0;
                    body_board.setTransform((camera.viewportWidth * 16)/100, body_board.getPosition().y, 0);
                }
                // On the way up the angle falls 2 degrees per call, and cos(-a) = cos(a), so the
                // rising arc has the same shape as the falling one.
                if(up && body_board.getPosition().y < (camera.viewportHeight * 30)/100 && body_board.getPosition().x > (camera.viewportWidth * 15.9f)/100)
                {
                    countVar++;
                    angleForRotation_X -= 2;
                    board_xForRotate = GlobalVariables.level_1speed * (float) Math.cos(Math.toRadians(angleForRotation_X));
                    body_board.setLinearVelocity(board_xForRotate, GlobalVariables.level_1speed);
                }
                else if(up)
                {
                    angleForRotation_X = 0;
                    board_xForRotate = 0;
                    up = false;
                    countVar = 0;
                    body_board.setTransform((camera.viewportWidth * 16)/100, body_board.getPosition().y, 0);
                }
            }
            else
            {
                // Same arc for the later checkpoints, around 30% of width, with level_2Speed and
                // 2.1-degree steps.
                if(body_board.getPosition().x > (camera.viewportWidth * 29.8f)/100 && body_board.getPosition().y > -(camera.viewportHeight * 30)/100 && !up)
                {
                    countVar++;
                    angleForRotation_X += 2.1f;
                    board_xForRotate = GlobalVariables.level_2Speed * (float) Math.cos(Math.toRadians(angleForRotation_X));
                    body_board.setLinearVelocity(board_xForRotate, -GlobalVariables.level_2Speed);
                }
                else if(!up)
                {
                    up = true;
                    angleForRotation_X = 0;
                    board_xForRotate = 0;
                    countVar = 0;
                    body_board.setTransform((camera.viewportWidth * 30)/100, body_board.getPosition().y, 0);
                }
                if(body_board.getPosition().x > (camera.viewportWidth * 29.8f)/100 && up && body_board.getPosition().y < (camera.viewportHeight * 30)/100)
                {
                    countVar++;
                    angleForRotation_X -= 2.1f;
                    board_xForRotate = GlobalVariables.level_2Speed * (float) Math.cos(Math.toRadians(angleForRotation_X));
                    body_board.setLinearVelocity(board_xForRotate, GlobalVariables.level_2Speed);
                }
                else if(up)
                {
                    angleForRotation_X = 0;
                    board_xForRotate = 0;
                    up = false;
                    countVar = 0;
                    body_board.setTransform((camera.viewportWidth * 30)/100, body_board.getPosition().y, 0);
                }
            }
        }
        else if(level == 6)
        {
            // the board moves in a circle
            if(checkPointlevel1)
            {
                // Level 6: the velocity is (8cos a, -8sin a), which turns clockwise 2.5 degrees
                // per call, so the board circles once every 144 calls. With the 1/60 s step the
                // radius is 8/60 divided by 2.5 degrees in radians, about 3.06 units.
                angleForRotation_X += 2.5f;
                angleForRotation_Y -= 2.5f;
                board_xForRotate = (float) Math.cos(Math.toRadians(angleForRotation_X)) * 8;
                board_yForRotate = (float) Math.sin(Math.toRadians(angleForRotation_Y)) * 8;
                body_board.setLinearVelocity(board_xForRotate, board_yForRotate);
            }
            else
            {
                // At 3.5 degrees and speed 15 a turn takes about 103 calls, with a radius of 15/60
                // / 0.0611, about 4.09 units.
                angleForRotation_X += 3.5f;
                angleForRotation_Y -= 3.5f;
                board_xForRotate = (float) Math.cos(Math.toRadians(angleForRotation_X)) * 15;
                board_yForRotate = (float) Math.sin(Math.toRadians(angleForRotation_Y)) * 15;
                body_board.setLinearVelocity(board_xForRotate, board_yForRotate);
            }
        }
        // The body centre sits 31% of the sprite's width in from its left edge, so the collision
        // strip lies over the left part of the board image.
        spboard.setPosition(body_board.getPosition().x - (spboard.getWidth() * 31)/100, body_board.getPosition().y - spboard.getHeight()/2 - translate_factor);
    }

    private void draw_score() {



    }

    /**
     * Fades the earned-arrow text: it stays opaque for 40 calls, then loses 0.01 alpha per call,
     * about 100 more calls, and the bullseye flag clears once alpha reaches 0.
     */
    private void draw_earn_arrow()
    {
        earn_arrow_count++;

        if (earn_arrow_aplha >= 0 && earn_arrow_aplha <= 1) {
            if(earn_arrow_count > 40){
                earn_arrow.setColor(1, 1, 0, earn_arrow_aplha);
                earn_arrow_aplha = earn_arrow_aplha - 0.01f;
            }

        }

        if(earn_arrow_aplha <= 0 )
        {
            isarrowhit_bulleye = false;
        }
    }

    private void draw_total_score() {

        if(totalscore >= gamepreference.getBestScore(level)) {
            gamepreference.getBestScore(level);
        }
    }

    private void draw_game_win(float delta) {

    }

    private void draw_arrow() {

        sparrow.draw(batch);
    }

    /**
     * Records the arrow sprite's corner while no touch is held, into both position lists, skipping
     * an x already in each list.
     */
    private void drawDots()
    {
        if(!touchDown && !xpositionsFirst.contains(sparrow.getX() , false))
        {
            xpositionsFirst.add(sparrow.getX());
            ypositionsFirst.add(sparrow.getY());
        }
        if(!touchDown && !xpositionsSecond.contains(sparrow.getX() , false))
        {
            xpositionsSecond.add(sparrow.getX());
            ypositionsSecond.add(sparrow.getY());
        }

    }

    /**
     * Hit path. A timer waits 500 ms, then every 10 ms posts a task that puts the arrow back on
     * the bow, so the stuck arrow stays in view for half a second first. The bookkeeping runs
     * once, when the body is found at the rest point, and then the timer is cancelled.
     */
    private void reset_arrow() {

        total_arrows =total_arrows--;

        // after a hit, keep retrying until the arrow is back on the bow, then update the round state
        if (timer != null)
            timer.cancel();
        // Any earlier reset timer is cancelled above before this one starts, so only one reset
        // runs at a time.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Tasks posted before the cancel can still run; the null check makes them
                        // do nothing once the reset is done.
                        if(timer != null)
                        {
                            // The parity of the shot number picks which of the two position lists
                            // to clear.
                            if(countForDots % 2 == 0)
                            {
                                xpositionsFirst.clear();
                                ypositionsFirst.clear();
                            }
                            else
                            {
                                xpositionsSecond.clear();
                                ypositionsSecond.clear();
                            }

                            Vector2    vec = new Vector2(-((camera.viewportWidth)/3) , -(camera.viewportHeight * 0.14f));
                            body_arrow.setTransform( vec , 0 );
                            sparrow.setPosition(-(sparrow.getWidth()*55)/100 -  ((camera.viewportWidth)/3), -((camera.viewportHeight * 0.16f)));
                            sparrow.setRotation((float)Math.toDegrees(0));
                            isarrowcollide = false;
                            // Exact float comparison with the rest point, which setTransform()
                            // above just assigned.
                            if((body_arrow.getPosition().x == -((camera.viewportWidth)/3)) && (body_arrow.getPosition().y == -(camera.viewportHeight * 0.14f)))
                            {
                                // The drawn count falls only once the total is 10 or less before
                                // this shot is taken off: a total of 11 leaves 10 drawn and
                                // becomes 10, and the next shot drops the drawn count to 9.
                                if(total_arrows <=10)
                                {
                                    draw_arrow_no =draw_arrow_no-1;
                                }
                                total_arrows =total_arrows-1;
                                if(game.libgdxContract != null)
                                    game.libgdxContract.currentArrowAndScore(total_arrows,currentscore,totalscore,score_xposition,score_yposition);
                                body_arrow.setGravityScale(0);
                                body_arrow.setLinearVelocity(0 , 0);
                                arrow_flight_duration=0;
                                spbow.setRotation((float)Math.toDegrees(0));
                                isarrowrotatestart =false;
                                isarrowreset = true;
                                elapsedTime =0 ;
                                gamepreference.Hit_Target_Sound_Stop();
                                timer.cancel();
                                timer = null;
                                finishedShots++;
                                // Checkpoint choice. The first shot that ends with the total below
                                // target1 moves the board to checkpoint two, and
                                // notAgainPositioning then blocks that branch. A total from
                                // target1 up to below target2 selects checkpoint three on every
                                // shot. Otherwise the level goes up once the total reaches
                                // target3, unless this is the last level. Example with target1 100
                                // and target2 300: a total of 150 selects checkpoint three.
                                if(totalscore < levelDefs[level-1].target1 && !notAgainPositioning)
                                {
                                    checkPointlevel1 = false;
                                    checkPointlevel2 = true;
                                    notAgainPositioning = true;
                                    boardBodyPosition();
                                }
                                else if(totalscore < levelDefs[level-1].target2 && totalscore >= levelDefs[level-1].target1)
                                {
                                    checkPointlevel1 = false;
                                    checkPointlevel2 = false;
                                    notAgainPositioning = true;
                                    boardBodyPosition();
                                }
                                else
                                {
                                    if(totalscore >= levelDefs[level-1].target3 && level != levelDefs.length)
                                    {
                                        level=level + 1;
                                    }
                                }
                                // Uses the level value after any increase above, so a score that
                                // ends a level is stored under the next level.
                                if(totalscore>gamepreference.getBestScore(level))
                                    gamepreference.putBestScore(totalscore,level);

                                // Saves the remaining arrows under the current level, the same
                                // value create() and play-again read back.
                                GamePreferenceHandler.putArrows(total_arrows,level);

                                if(total_arrows <=0)
                                    gamelose();

                                // Picks the next board spot, and setting updateValue lets
                                // draw_board() choose a fresh direction toward it.
                                setNextBoardPosition();
                                updateValue = true;
                            }
                        }
                    }
                });
            }
        }, 500, 10);

    }

    /**
     * Chooses where the board goes after each hit. Level 1 moves the board itself in steps; the
     * other levels mainly draw a random target for draw_board() to move toward. Levels 5 and 6
     * also move the body directly.
     */
    private void setNextBoardPosition() {
        if(level == 1)
        {
            // Each hit at checkpoint one moves the board right by an eighth of the span from
            // level1_xstart to level2_xlimit: 3.47 units when the width is 106.67.
            if(checkPointlevel1){
                if(body_board.getPosition().x < level2_xlimit) {
                    body_board.setTransform(body_board.getPosition().x + (level2_xlimit - level1_xstart)/8 , 0,0);
                }
            }else if(checkPointlevel2){
                if(body_board.getPosition().x < level3_xlimit) {
                    body_board.setTransform(body_board.getPosition().x + (level3_xlimit - level2_xstart)/8 , 0,0);
                }
            }
            else
            {
                // Checkpoint three: steps the board by 8% of viewport height at x = level3_xlimit,
                // rising to 27% and then falling to -22% before it turns again.
                if (body_board.getPosition().y < (camera.viewportHeight * 27) / 100 && !up)
                    body_board.setTransform(level3_xlimit, body_board.getPosition().y + camera.viewportHeight * 0.08f, 0);
                else if (!up) {
                    up = true;
                }
                if (body_board.getPosition().y > -(camera.viewportHeight * 22) / 100 && up)
                    body_board.setTransform(level3_xlimit, body_board.getPosition().y - camera.viewportHeight * 0.08f, 0);
                else if (up) {
                    up = false;
                }
            }
        }
        else {
            if (checkPointlevel1) {

                if (level == 2) {
                    // The int cast applies to the width alone, so the bound is integer arithmetic:
                    // width 106.67 gives 106*30/100 = 31, and nextInt returns 0..30, so x is
                    // between 10.67 and 40.67.
                    randomNum_X = camera.viewportWidth * 10 / 100 + random.nextInt((int) camera.viewportWidth * 30 / 100);
                }
                else {
                    randomNum_X = (camera.viewportWidth * 4) / 100 + random.nextInt((int) camera.viewportWidth * 18 / 100);
                }
                // With viewport height 60 the bound is 24, so the target y lies between -13.2 and
                // 9.8.
                randomNum_Y = -(camera.viewportHeight * 22) / 100 + random.nextInt((int) camera.viewportHeight * 40 / 100);
            } else if (checkPointlevel2) {

                randomNum_X = level2_xstart + random.nextInt((int) camera.viewportWidth * 20 / 100);
                randomNum_Y = -(camera.viewportHeight * 22) / 100 + random.nextInt((int) camera.viewportHeight * 40 / 100);

            } else if (!checkPointlevel1 && !checkPointlevel2) {
                randomNum_X = level3_xstart + random.nextInt((int) camera.viewportWidth * 10 / 100);
                randomNum_Y = -(camera.viewportHeight * 22) / 100 + random.nextInt((int) camera.viewportHeight * 40 / 100);
            }
        }
        // Level 6 at checkpoint three draws its target from a different range, from 22% of width
        // and from -15% of height.
        if(level == 6 )
        {
            if(!checkPointlevel1 && !checkPointlevel2)
            {
                randomNum_X = (camera.viewportWidth * 22)/100 + random.nextInt((int) camera.viewportWidth * 20 / 100);
                randomNum_Y = -(camera.viewportHeight * 15)/100 + random.nextInt((int) camera.viewportHeight * 40 / 100);
            }

        }
        // Level 5 moves the board straight to a random height at the fixed x its arc starts from,
        // 16% or 30% of width.
        if(level == 5){
            System.out.println("Calll");
            if(checkPointlevel1) {
                randomNum_Y = -(camera.viewportHeight * 22) / 100 + random.nextInt((int) camera.viewportHeight * 40 / 100);
                body_board.setTransform((camera.viewportWidth * 16)/100,randomNum_Y,0);
            }
            else {
                randomNum_Y = -(camera.viewportHeight * 22) / 100 + random.nextInt((int) camera.viewportHeight * 40 / 100);
                body_board.setTransform((camera.viewportWidth * 30)/100,randomNum_Y,0);
            }
        }
        else if(level == 6)
        {
            // Level 6 restarts its circle at the random point, with the angles at 0.
            angleForRotation_X = 0;
            angleForRotation_Y = 0;
            if(checkPointlevel1) {
                body_board.setTransform(randomNum_X,randomNum_Y,0);
            }
            else {
                body_board.setTransform(randomNum_X,randomNum_Y,0);
            }

        }
    }

    /**
     * Miss path, run right away from render() when the flight limit is reached: returns the arrow
     * to the bow, takes one arrow, updates the checkpoint and reports a score of 0. Unlike the hit
     * path, the drawn count is checked after the total is lowered, so a total of 11 becomes 10 and
     * the drawn count drops at once.
     */
    private void reset_noncollide_arrow() {
        if(countForDots % 2 == 0)
        {
            xpositionsFirst.clear();
            ypositionsFirst.clear();
        }
        else
        {
            xpositionsSecond.clear();
            ypositionsSecond.clear();
        }

        // Same rest point as create_arrow_body() and the hit reset.
        Vector2    vec = new Vector2(-((camera.viewportWidth)/3) , -(camera.viewportHeight * 0.14f));
        body_arrow.setTransform( vec , 0 );
        sparrow.setPosition(-(sparrow.getWidth()*55)/100 -  ((camera.viewportWidth)/3), -((camera.viewportHeight * 0.16f)));
        sparrow.setRotation((float)Math.toDegrees(0));
        body_arrow.setGravityScale(0);
        body_arrow.setLinearVelocity(0 , 0);
        total_arrows = total_arrows - 1;
        if(total_arrows <=10)
        {
            draw_arrow_no =draw_arrow_no-1;
        }
        arrow_flight_duration=0;
        missarrowcount =0;
        elapsedTime =0 ;
        spbow.setRotation((float)Math.toDegrees(0));
        isarrowrotatestart =false;
        isarrowrelease =false;
        isarrowreset = true;
        finishedShots++;
        // Same checkpoint rules as the hit path, except that the last branch saves the best score
        // and arrows and repositions the board without raising the level.
        if(totalscore < levelDefs[level-1].target1 && !notAgainPositioning)
        {
            checkPointlevel1 = false;
            checkPointlevel2 = true;
            notAgainPositioning = true;
            boardBodyPosition();
        }
        else if(totalscore < levelDefs[level-1].target2 && totalscore >= levelDefs[level-1].target1)
        {
            checkPointlevel1 = false;
            checkPointlevel2 = false;
            notAgainPositioning = true;
            boardBodyPosition();
        }
        else
        {
            if(totalscore>gamepreference.getBestScore(level))
                gamepreference.putBestScore(totalscore,level);

            GamePreferenceHandler.putArrows(total_arrows,level);

            boardBodyPosition();
        }

        // currentscore is cleared only when a platform contract is attached.
        if(game.libgdxContract != null){
            currentscore = 0;
            game.libgdxContract.currentArrowAndScore(total_arrows,currentscore,totalscore,score_xposition,score_yposition);
        }
        if(total_arrows <=0){
            gamelose();
        }
    }

    /**
     * Enters the lose state: clears the stored positions, asks the platform side for the
     * extra-arrows dialog if one is attached, and stops the board.
     */
    private void gamelose()
    {
        System.out.println("Game lose");
        xpositionsFirst.clear();
        ypositionsFirst.clear();
        xpositionsSecond.clear();
        ypositionsSecond.clear();
        if(game.libgdxContract != null)
            game.libgdxContract.showGetMoreArrowsDialog();

        isgamelose = true;
        finishedShots=0;
        body_board.setLinearVelocity(0f , 0f);
    }

    /**
     * Clears the shot count, lose state and total score, reloads the arrow count saved for the
     * level, and puts this screen back in the multiplexer by removing index 0 and adding it again.
     */
    protected void Reset_Game() {
        finishedShots = 0;
        isgamelose = false;
        totalscore = 0;
        total_arrows= GamePreferenceHandler.last_total_arrows;
        total_arrows=GamePreferenceHandler.getArrows(level);
        multiplexer.removeProcessor(0);
        multiplexer.addProcessor(this);

    }

    /**
     * Starts the exit screen's closing animation; condition_onexitscreen() then closes it.
     */
    private void withdraw_exit_screen() {
        Gdx.app.log("withdraw","screen call");
        isexitanimationstart = true;
        iswithdrawexitscreen = true;
        exitcount = 0;
    }

    /**
     * Called once per render() during flight. It turns the arrow body to face along its velocity
     * and places all three arrow sprites from its position. With each sprite's origin at its
     * lower-left corner, moving the corner back half the length along the direction and half the
     * height across it puts the sprite's centre on the body.
     */
    private void moving_arrow() {
        arrow_flight_duration +=1;
        // atan2 of the velocity gives the direction in radians; for velocity (10, 10) it is pi/4,
        // 45 degrees.
        moving_arrow_angle = Math.atan2(body_arrow.getLinearVelocity().y, body_arrow.getLinearVelocity().x);
        arrow_width_cos = (float) ((sparrow.getWidth()/2) * Math.cos(moving_arrow_angle));
        arrow_height_cos = (float) ((sparrow.getHeight()/2f) * Math.cos(moving_arrow_angle));
        arrow_width_sin = (float) ((sparrow.getWidth()/2) * Math.sin(moving_arrow_angle));
        arrow_height_sin = (float) ((sparrow.getHeight()/2) * Math.sin(moving_arrow_angle));

        // The cut arrow is moved back by its own length less half the full arrow's, so its front
        // end lands where the full arrow's tip is.
        cut_arrow_width_cos = (float) ((spcutarrow.getWidth() - (sparrow.getWidth()/2)) * Math.cos(moving_arrow_angle));
        cut_arrow_width_sin = (float) ((spcutarrow.getWidth() - (sparrow.getWidth()/2)) * Math.sin(moving_arrow_angle));

        cut_anim_arrow_height_cos =(float) ((sparrow_hit_animation.getHeight()/2f) * Math.cos(moving_arrow_angle));
        cut_anim_arrow_height_sin = (float) ((sparrow_hit_animation.getHeight()/2) * Math.sin(moving_arrow_angle));

        body_arrow_xpos = body_arrow.getPosition().x;
        body_arrow_ypos = body_arrow.getPosition().y;

        // The body's fixed rotation keeps Box2D from turning it, so the angle is set here by hand.
        body_arrow.setTransform(body_arrow.getPosition(), (float)moving_arrow_angle);
        sparrow.setPosition( body_arrow.getPosition().x - arrow_width_cos + arrow_height_sin ,body_arrow.getPosition().y - arrow_width_sin - arrow_height_cos);
        sparrow.setRotation((float) Math.toDegrees(moving_arrow_angle));

        spcutarrow.setPosition( body_arrow_xpos - cut_arrow_width_cos + arrow_height_sin ,body_arrow_ypos  - cut_arrow_width_sin - arrow_height_cos);
        spcutarrow.setRotation((float) Math.toDegrees(moving_arrow_angle));

        sparrow_hit_animation.setPosition(body_arrow_xpos  - cut_arrow_width_cos + cut_anim_arrow_height_sin , body_arrow_ypos  - cut_arrow_width_sin - cut_anim_arrow_height_cos);
        sparrow_hit_animation.setRotation((float) Math.toDegrees(moving_arrow_angle));

    }

    /**
     * Converts radians to degrees using 3.1416 for pi: pi/2 gives about 90.
     */
    private float AngleRadian(double angle) {
        return (float) ((180 * angle) / 3.1416);
    }

    /**
     * Plays the release sound once per shot, when the arrow's x passes the board body's x.
     */
    private void miss_target_sound() {

        if(body_arrow.getPosition().x > body_board.getPosition().x)
        {
            if(missarrowcount ==0)
            {
                missarrowcount++;
                gamepreference.Release_Arrow_Sound();
            }
        }
    }

    private void draw_game_lose(float delta) {

    }

    /**
     * Empties the drawn quiver and starts the lose screen's closing animation.
     */
    protected void withdraw_gamelose_screen() {
        draw_arrow_no = 0;
        isgameloseanimationstart = true;
        iswithdrawgamelosescreen=true;
    }

    private void drawNoOfArrows(){

    }



    private void drawGameClear() {

    }


    /**
     * Opens and closes the batch without drawing; the first call sets the exit animation flags and
     * counter counts later calls.
     */
    private void draw_game_exit(float delta) {

        batch.begin();

        if (counter == 0) {
            isexitanimationstart = true;
            iswithdrawexitscreen = false;
        }

        counter++;
        batch.end();
    }

    private void create_background_sprite()
    {

    }



    /**
     * Sets the board's position before its body exists; boardBodyPosition() later moves it to the
     * checkpoint start. Level 4 reads the high-score sprite and levels 5 and 6 the board sprite,
     * so both must be created first, as resize() does.
     */
    private void create_board_initial_position() {

        if(level == 1 || level == 2 || level == 3){
            board_xpos =  camera.viewportWidth/3  ;
            board_ypos =  camera.viewportHeight/3  ;
        }
        else if(level == 4){
            board_xpos = 0;
            board_ypos =  sphighscore.getY() - sphighscore.getHeight() ;
        }
        else if(level == 5){
            board_xpos =  camera.viewportWidth/4 - spboard.getWidth() ;
            board_ypos =  camera.viewportHeight/4  ;
        }
        else if(level == 6)
        {
            board_xpos =  camera.viewportWidth/4 - spboard.getWidth() ;
            board_ypos = 0  ;
        }
    }

    /**
     * Matches the camera to the screen's aspect while keeping it 60 units tall; on the first call
     * it also builds all sprites and bodies.
     */
    @Override
    public void resize(int _width, int _height) {
        // Only the first call builds the scene, so later resizes change the camera width but not
        // the sprite sizes or positions.
        count++;
        screen_height = _height;
        screen_width = _width;

        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Example: 1920x1080 gives a width of 60/1080*1920 = 106.67 units.
        camera.viewportWidth = (Viewport_Height/_height)*_width;
        camera.update();
        if(count == 1)
        {

            create_exitscreen_buttons();
            create_gamewin_buttons();
            create_gamelose_buttons();
            // Sprites come before the bodies because the body shapes and the bow string points are
            // sized from the sprites.
            create_bow_sprite();
            create_arrow_sprite();
            create_cut_arrow_sprite();
            create_board_sprite();




            create_total_score_batch_sprite();

            create_new_high_score_sprite();
            create_arrow_set();
            define_bow_string_points();



            // Example: 0.05 * 1920 / 1080 = 0.089.
            translate_factorx = translate_factor * _width / _height;

            // The initial position must be set before create_board_body() copies it into the
            // BodyDef.
            create_board_initial_position();
            create_arrow_body();
            create_board_body();
            addactor_gamescreen();
            addactor_gamewin();
            addactor_gamelose();
            addactor_gameexit();
            addclickonsound();
        }


    }

    private void addactor_gamewin()
    {

    }

    private void define_sound_button() {

    }

    private void game_exit_initialize() {

    }

    private void game_win_initialize() {

    }


    private void game_lose_initialize() {

    }

    protected void addclickListener() {
    }

    private void addactor_gamelose()
    {

    }

    private void create_gamelose_buttons() {

    }

    private void create_gamewin_buttons() {

    }

    private void create_exitscreen_buttons() {

    }

    private void addactor_gamescreen()
    {


    }


    /**
     * Takes the high-score region from the preloaded atlas.
     */
    private void create_new_high_score_sprite() {
        sphighscore    = new Sprite( game.assetmanager.get("game_screen.pack",TextureAtlas.class).findRegion("highscore"));
    }

    /**
     * Starts the win screen's closing animation.
     */
    protected void withdraw_gamewin_screen() {
        isgamewinanimationstart = true;
    }

    private void create_total_score_batch_sprite() {


    }

    private void create_total_score_sprite() {

    }

    /**
     * Builds the hit animation from atlas regions "1" to "5", with a sprite 0.09 of viewport
     * height tall that rotates about its lower-left corner like the other arrow sprites.
     */
    private void create_arrow_set(){
        TextureRegion[] frames = new TextureRegion[5];
        frames[0] = new TextureRegion((game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("1")));
        frames[1] =new TextureRegion((game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("2")));
        frames[2] = new TextureRegion((game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("3")));
        frames[3] = new TextureRegion((game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("4")));
        frames[4] = new TextureRegion((game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("5")));
        // At 0.02 s per frame one loop of five frames takes 0.1 s.
        animation = new Animation<>(.02f, frames);

        sparrow_hit_animation = new Sprite(game.assetmanager.get("arrow_set.pack", TextureAtlas.class).findRegion("1"));
        sparrow_hit_animation.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sparrow_hit_animation.setSize(((camera.viewportHeight * 36)/400) * ((float) sparrow_hit_animation.getRegionWidth()/sparrow_hit_animation.getRegionHeight()),(((camera.viewportHeight * 36)/400)));
        sparrow_hit_animation.setOrigin(0,0);

    }



    /**
     * Clears the repositioning guard, shot count and stored positions when the screen is hidden,
     * so the next showing starts those fresh.
     */
    public void hide() {
        System.out.println("hide");
        super.hide();
        notAgainPositioning = false;
        finishedShots = 0;
        xpositionsFirst.clear();
        ypositionsFirst.clear();
        xpositionsSecond.clear();
        ypositionsSecond.clear();
    }

    @Override
    public void pause() {

        System.out.println("pause");

    }

    @Override
    public void resume() {


        System.out.println("resume");
    }


    /**
     * Called by the world during the step for any new contact. It stops the flight, scores the
     * hit, adds it to the total and starts the timed reset.
     */
    @Override
    public void beginContact(Contact contact) {
        gamepreference.Hit_Target_Sound();
        isarrowrelease =false;
        isarrowcollide = true;
        body_arrow_xpos = body_arrow.getPosition().x;
        body_arrow_ypos = body_arrow.getPosition().y;

        isarrowhit_bulleye = false;

        // Scoring height: from the cut arrow's lower-left y, one full arrow length along the
        // flight direction plus 70% of the cut arrow's height across it. Example for a level
        // flight (angle 0): the cut arrow's y plus 0.7 of its height.
        int arrowScore = score(spcutarrow.getY()  + sparrow.getWidth() *
                (Math.sin(moving_arrow_angle)) + (spcutarrow.getHeight() * 70f)/100 * (Math.cos(moving_arrow_angle)));

        // currentscore is set to this arrow's score alone, after the total already includes it.
        totalscore = totalscore + arrowScore;
        currentscore=0;
        currentscore = currentscore + arrowScore;
        body_arrow.setGravityScale(0);
        // The reset waits half a second on a timer, so the stuck arrow is drawn until it runs.
        reset_arrow();
    }


    @Override
    public void endContact(Contact contact)
    {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }

    /**
     * Fixes the bow pivot at three-quarters of the bow's width and half its height, with string
     * ends at 10% width and 10% or 90% height. Because the ends sit one above the other, radius
     * equals radius_ and beta equals -alpha. Example for a bow w wide and h tall: each end is
     * 0.65w left of the pivot and 0.4h from it vertically.
     */
    private void define_bow_string_points() {

        x2_ = spbow.getX() + (spbow.getWidth()/10);
        y2_ = spbow.getY() + (spbow.getHeight()/10);

        x3_ = spbow.getX() + (spbow.getWidth()/10);
        y3_ = spbow.getY() + ((spbow.getHeight()*9)/10);

        x4_ = spbow.getX() + ((spbow.getWidth()* 3) / 4);
        y4_ = spbow.getY() + (spbow.getHeight()/2 );

        radius = Math.sqrt(((x2_ - x4_) * (x2_ - x4_)) + ((y2_ - y4_) * (y2_ - y4_)));
        radius_ = Math.sqrt(((x3_ - x4_) * (x3_ - x4_)) + ((y3_ - y4_) * (y3_ - y4_)));

        // Angles point from each string end toward the pivot in degrees, so pivot minus radius
        // times (cos, sin) gives the end back, as draw_bow_string() does at rest.
        alpha = (Math.atan2(-(y2_) + (y4_), -(x2_)+(x4_)))*180/3.1416;
        beta = (Math.atan2(-(y3_) + (y4_), -(x3_)+(x4_)))*180/3.1416;


    }

    /**
     * Launches along launch_angle at release_velocity units/s and switches gravity on.
     */
    private void launch_arrow() {

        Vector2 vec = new Vector2(release_velocity * (float)Math.cos(Math.toRadians(launch_angle)) ,  release_velocity * (float)Math.sin(Math.toRadians(launch_angle)));
        // Scale 8 on the world's -8 gives -64 units/s² while flying.
        body_arrow.setGravityScale(8);
        body_arrow.setLinearVelocity(vec);
        // Fixed rotation stops Box2D from spinning the body; moving_arrow() sets its angle to
        // match the velocity.
        body_arrow.setFixedRotation(true);
    }

    /**
     * Puts the arrow on the aim line. Below the pull limit of 7/8 of the arrow's length, the nock
     * goes to the drag point; past it, the arrow is held at rotating_distance from the pivot along
     * the aim.
     */
    private void rotate_arrow(double x1, double y1, double dragDistance, boolean isInside) {
        double _arrow_width_cos = ((sparrow.getWidth()/2) * (Math.cos(angle)));
        double _arrow_width_sin = ((sparrow.getWidth()/2) * (Math.sin(angle)));
        double _arrow_height_cos =((sparrow.getHeight()/2) * (Math.cos(angle)));
        double _arrow_height_sin = ((sparrow.getHeight()/2) * (Math.sin(angle)));

        // The limit is 7/8 of the arrow sprite's width in camera units.
        if(dragDistance<(sparrow.getWidth() * 7)/8) {
            rotating_distance = dragDistance;
            x1_ = x1;
            y1_ = y1;
            // The body centre sits half an arrow length from the nock, along the aim angle.
            body_arrow.setTransform((float) (x1 - _arrow_width_cos) ,(float) (y1 - _arrow_width_sin) ,(float) angle);
            sparrow.setOrigin(0,0);
            sparrow.setRotation((float) (Math.toDegrees(body_arrow.getAngle()) + 180f));
            // Adding 180 degrees turns the sprite to point from the nock back through the pivot,
            // toward the launch.
            sparrow.setPosition((float) (x1 - _arrow_height_sin) ,(float) (y1 +  _arrow_height_cos) );
        }
        else {
            // the arrow is pulled as far as it goes; keep it at the last allowed distance
            x1_ =     (rotating_distance * Math.cos(angle)) + spbow.getX() + (spbow.getWidth()* 3) / 4;
            // y1_ moves with x1_ so the string is drawn to the clamped nock.
            y1_ =     (rotating_distance * Math.sin(angle)) + spbow.getY() + (spbow.getHeight()/2);
            body_arrow.setTransform( (float) (rotating_distance * Math.cos(angle) + spbow.getX() + ((spbow.getWidth()* 3) / 4) - _arrow_width_cos), (float) (rotating_distance * Math.sin(angle) + spbow.getY() + (spbow.getHeight()/2) - _arrow_width_sin), (float)angle );
            sparrow.setOrigin(0, 0);
            sparrow.setRotation((float) (Math.toDegrees(angle) + 180f));

            sparrow.setPosition( (float) (rotating_distance * Math.cos(angle) + spbow.getX() + ((spbow.getWidth()* 3) / 4) - _arrow_height_sin ) , (float) (rotating_distance * Math.sin(angle) + spbow.getY() + (spbow.getHeight()/2 ) + _arrow_height_cos) );
        }
    }

    /**
     * Rotates the bow about its pivot by the aim angle minus 180 degrees. A pull straight left of
     * the pivot (pi) gives 0; a pull down-left at -135 degrees gives -315, the same as 45, tilting
     * the bow up.
     */
    private void rotate_bow() {
        spbow.setOrigin(((spbow.getWidth()* 3) / 4),(spbow.getHeight()/2));
        spbow.setRotation(AngleRadian(angle) - 180);
    }

    /**
     * Only logs; returning false lets other processors handle the key.
     */
    @Override
    public boolean keyDown(int keycode) {

        Gdx.app.log("back","press");

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        return handleActionDragged(x, y);
    }

    /**
     * Aims while a drag that began in the bow area goes on and no arrow is flying. It converts the
     * point to camera units, finds the distance and angle from the bow pivot, and turns the bow
     * and arrow when the launch direction is allowed. Returns true to consume the drag.
     */
    private boolean handleActionDragged(int x, int y) {

        if (touchDown) {
            // The area test uses the touch-down point, not the current point, so a drag may leave
            // the bow area.
            if ((touchx < (bow_startx + (spbow.getWidth()))) && (touchy < (bow_starty + ((spbow.getHeight() * 60) / 100f))) && !isarrowrelease) {
                double rot_angle = 0;
                isarrowrotatestart = true;
                isarrowreset = false;
                isarrowdragged = true;
                // Screen pixels have y pointing down from the top-left corner; subtracting half
                // the size and flipping y moves them into the camera's centred, y-up units.
                double x1 =  ConvertWidth(-Gdx.graphics.getWidth() / 2 + x);
                double y1 = ConvertHeight((Gdx.graphics.getHeight() / 2 - y));

                double x2 =  spbow.getX() + ((spbow.getWidth() * 3) / 4);
                double y2 = spbow.getY() + (spbow.getHeight() / 2);
                System.out.println("x1====>" + x1);
                System.out.println("y1====>" + y1);
                System.out.println("x2====>" + x2);
                System.out.println("y2====>" + y2);
                distance = Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
                // The pull distance is kept only when the drag point is below and left of the
                // pivot.
                if(x1 < x2 && y1 < y2){
                    release_velocity = (int) distance;
                }
                rot_angle = Math.atan2(y1 - y2, x1 - x2);
                // Adding 180 turns the pivot-to-touch direction into the launch direction, in the
                // range (0, 360]. Example: a touch down-left at -135 degrees becomes 45, accepted;
                // a touch straight above the pivot becomes 270, rejected.
                double rot_degrees = Math.toDegrees(rot_angle) + 180;
                // only angles that point forward and up (or slightly down) are allowed
                if(rot_degrees >= 0 && rot_degrees <= 90 || rot_degrees > 270  + 50  )
                {

                    angle = rot_angle;
                    rotate_bow();
                    if(x1 < x2 && y1 < y2){
                        rotateVal = true;
                    }else {
                        rotateVal = false;
                    }
                    // Below-left drags past the limit fix the held distance at exactly 7/8 of the
                    // arrow's length.
                    if(distance > ((sparrow.getWidth() * 7) /8) && x1 < x2 && y1 < y2) {
                        rotating_distance = ((sparrow.getWidth() * 7) / 8);
                    }
                    rotate_arrow(x1, y1, distance, rotateVal);
                }

                return true;
            }

        }

        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button)
    {

        return handleActionDown(x, y);
    }

    /**
     * Starts an aim when the touch is left of the bow's horizontal middle, below 60% of its
     * height, and no arrow is flying. The bow's top is at y = 0, so with viewport height 60 the
     * touch must be below -6.72.
     */
    private boolean handleActionDown(int x, int y)
    {
        touchx =  ConvertWidth(-Gdx.graphics.getWidth() / 2 + x);
        touchy = ConvertHeight((Gdx.graphics.getHeight() / 2 - y));

        bow_startx = spbow.getX();
        bow_starty = spbow.getY();

        // Returning false for touches outside this area leaves them to other processors.
        if (((touchx) < (bow_startx + (spbow.getWidth()/2))) && ((touchy) < (bow_starty + ((spbow.getHeight() * 60) / 100f))) && !isarrowrelease ) {
            touchDown = true;
            x1_ = ConvertWidth(-Gdx.graphics.getWidth() / 2 + x);
            y1_ = ConvertHeight((Gdx.graphics.getHeight() / 2 - y));
            return true;
        }

        return false;

    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // finishedShots goes up after every shot, hit or miss, in both reset paths. Once
        // it equals the level's target3, releases are ignored.
        if(finishedShots != levelDefs[level-1].target3) {
            return handleActionUp(x, y);
        }
        else
        {
            return false;
        }
    }


    /**
     * Set by a drag, so a release counts only after a drag; a plain tap does not fire.
     */
    private boolean isarrowdragged;
    /**
     * Number of releases; its parity picks which position lists the reset paths clear.
     */
    int countForDots = 0;
    /**
     * Two pairs of x/y position lists; the reset paths clear one pair per shot by parity, and
     * gamelose() and hide() clear all four.
     */
    Array<Float> xpositionsFirst = new Array<>();
    Array<Float> ypositionsFirst = new Array<>();
    Array<Float> xpositionsSecond = new Array<>();
    Array<Float> ypositionsSecond = new Array<>();


    /**
     * Fires the arrow when an aim is active, then restores the pull distance for the next aim.
     */
    private boolean handleActionUp(int x, int y) {

        // Uses the touch-down point, with a wider area than touch down: the full bow width and
        // height.
        if ((touchx < (bow_startx + (spbow.getWidth()))) && (touchy < (bow_starty + (spbow.getHeight()))) && !isarrowrelease && isarrowdragged) {

            countForDots = countForDots + 1;
            touchDown = false;
            isarrowrotatestart = false;
            isarrowdragged = false;
            isarrowrelease = true ;
            // The aim angle points from the pivot toward the pull, so adding 180 degrees turns it
            // into the launch direction.
            launch_angle = (Math.toDegrees(angle)+ 180);
            double xpos =  ConvertWidth(-Gdx.graphics.getWidth() / 2 + x);
            double ypos = ConvertHeight((Gdx.graphics.getHeight() / 2 - y));

            double xpos_ =  spbow.getX() + ((spbow.getWidth() * 3) / 4);
            double ypos_ = spbow.getY() + (spbow.getHeight() / 2);

            // A release below and left of the pivot updates the pull distance; otherwise the last
            // drag value is used.
            if(xpos < xpos_ && ypos < ypos_){
                release_velocity = (int)(Math.sqrt(((xpos - xpos_) * (xpos - xpos_)) + ((ypos - ypos_) * (ypos - ypos_))));
            }

            int pull = release_velocity;
            // Speed is 7 times the pull to the fifth power: a pull of 3 gives 243*7 = 1701
            // units/s.
            release_velocity = ((release_velocity*release_velocity*release_velocity*release_velocity*release_velocity) * 7) ;

            // A pull of 0 makes the speed 0, so a minimum of 2 is used instead.
            if(!(Math.abs(release_velocity) > 0))
            {
                release_velocity=2;
            }
            release_velocity=Math.abs(release_velocity);

            launch_arrow();
            // Restored to the plain pull distance once launch_arrow() has used the scaled speed.
            release_velocity = pull;

            Gdx.app.log("up x: " + xpos, "up y: " + ypos);
            // Stops the drawing sound before the release sound plays.
            gamepreference.draw_arrow.stop();
            gamepreference.Release_Arrow_Sound();
            return true;
        }
        return false;
    }


    /**
     * Gesture touch-down: pushes the arrow body with a unit impulse at 150 degrees, applied at
     * point (5, 5) and waking it.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {

        body_arrow.applyLinearImpulse((float)Math.cos(Math.toRadians(150)),(float)Math.sin(Math.toRadians(150)),5,5,true);
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }


    /**
     * Resets to level 1 and checkpoint three, and raises every level's three targets by the last
     * level's target3. Example: if that value is 40, each target goes up by 40. The LevelDef
     * objects given to create() are changed in place.
     */
    private void changeLevelDef(){
        level = 1;
        checkPointlevel1 = false;
        checkPointlevel2 = false;
        // Read before the loop, so the last definition also gains its own original target3 just
        // once.
        int constantStageCount = levelDefs[levelDefs.length-1].target3;
        for (Archery.LevelDef f : levelDefs)
        {
            f.target1 = f.target1  + constantStageCount;
            f.target2 = f.target2 + constantStageCount;
            f.target3 = f.target3 + constantStageCount;
        }
    }


    /**
     * Draws the bow string as gray lines. While aiming it runs from the pull point to both rotated
     * bow tips; at rest, from the resting arrow's nock to the unrotated tips; after release, as
     * one straight line between the tips at the current bow angle.
     */
    private void draw_bow_string() {
        Vector2 vec, vector_left, vector_right;
        if(isarrowrotatestart)
        {

            vec = new Vector2((float)(x1_),(float)(y1_));
            vector_left = new Vector2 ((float)(x4_ +  radius * Math.cos(Math.toRadians(alpha + Math.toDegrees(angle)))),(float)( y4_ +  radius * Math.sin(Math.toRadians(alpha + Math.toDegrees(angle)))));
            vector_right = new Vector2((float)(x4_ +  radius_ * Math.cos(Math.toRadians(beta + Math.toDegrees(angle)))),(float)(y4_ +  radius_ * Math.sin(Math.toRadians(beta + Math.toDegrees(angle)))));
        }
        else
        {
            // The resting nock point lies half an arrow length plus 0.5 left of the arrow's rest
            // position.
            vec = new Vector2 ( -(0.5f) -  (sparrow.getWidth()/2) - ((camera.viewportWidth)/3) , -((camera.viewportHeight * 0.14f)));
            vector_left = new Vector2 ((float)(x4_ -  radius * Math.cos(Math.toRadians(alpha))),(float)( y4_ -  radius * Math.sin(Math.toRadians(alpha))));
            vector_right = new Vector2((float)(x4_ -  radius_ * Math.cos(Math.toRadians(beta))),(float)(y4_ -  radius_ * Math.sin(Math.toRadians(beta))));
        }
        // With angle pi, adding 180 degrees to alpha gives the same point as the rest formula, so
        // the rotated tips match the bow sprite, which rotate_bow() turns by angle minus 180.
        _vec = new Vector2 ((float)(x4_ +  radius * Math.cos(Math.toRadians(alpha + Math.toDegrees(angle)))),(float)( y4_ +  radius * Math.sin(Math.toRadians(alpha + Math.toDegrees(angle)))));
        vec_ = new Vector2((float)(x4_ +  radius_ * Math.cos(Math.toRadians(beta + Math.toDegrees(angle)))),(float)(y4_ +  radius_ * Math.sin(Math.toRadians(beta + Math.toDegrees(angle)))));

        camera.update();
        shapernder.begin(ShapeRenderer.ShapeType.Line);
        shapernder.setProjectionMatrix(camera.combined);
        shapernder.setColor(Color.GRAY);
        // Dividing by the camera zoom keeps the line width the same when the camera is zoomed.
        Gdx.gl20.glLineWidth(3/camera.zoom);
        // isarrowreset separates the resting bow from the moment after release, when the string is
        // drawn straight.
        if(!isarrowrotatestart)
        {
            if(isarrowreset)
            {
                shapernder.line(vec, vector_left);
                shapernder.line(vec, vector_right);
            }else {
                shapernder.line(_vec,vec_);
            }
        }else {
            shapernder.line(vec, vector_left);
            shapernder.line(vec, vector_right);
        }
        shapernder.end();
    }


    /**
     * Halves a full size, as setAsBox() takes half extents.
     */
    private float ConvertToBox(float pixels)
    {
        return( pixels * WORLD_TO_BOX );
    }
    private float ConvertToWorld(float meters)
    {
        return( meters * BOX_TO_WORLD );
    }

    /**
     * Ring band heights used by score(), in percent of viewportHeight/7; across the mirrored
     * layout they add up to 161, the board's full height.
     */
    int purple = 27;
    int yellow = 11;
    int red = 13;
    int green = 12;
    int black = 16;
    int white = 10;

}
