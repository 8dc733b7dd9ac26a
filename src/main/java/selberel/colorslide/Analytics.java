package selberel.colorslide;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Contains all the methods related to the Google Analytics statistics.
 *
 * All of the analytics views and events should be done from this only class
 * because it is easier to track and analyze.
 */
public class Analytics extends Application {

    private final static String TRACKER_ID = "UA-00000000-0";
    private final static String MAIN = "Main";
    private final static String GAME = "Game";
    private final static String GAME_OVER = "Game Over";
    private final static String HELP = "Help";
    private final static String HEXA_COLOR = "Hexadecimal Color";
    private final static String CATEGORY_INTERACTIONS = "Interactions";

    private final static String ACTION_ORIENTATION_CHANGED = "Orientation Changed";
    private final static String ACTION_GAME_STARTED = "Game Started";
    private final static String ACTION_RESTART_GAME = "Restart Game";
    private final static String ACTION_POWERUP_USED = "PowerUP Used";

    /**
     * Sends analytics that we are on the Main Menu.
     */
    public static void sendViewMain() {
        sendView(MAIN);
    }

    /**
     * Sends analytics that we are on the Help view.
     */
    public static void sendViewHelp() {
        sendView(HELP);
    }

    /**
     * Sends analytics that the game is over.
     */
    public static void sendViewGameOver() {
        sendView(GAME_OVER);
    }

    /**
     * Sends analytics that we are playing a game.
     * @param width
     * @param height
     */
    public static void sendViewGame(int width, int height) {
        // The label carries the playable size, so width 4 and height 5 give "Game 4 x 5".
        String screenName = GAME + " " +  Integer.toString(width) + " x " + Integer.toString(height);
        sendView(screenName);
    }

    /**
     * Sends analytics that the orientation has changed.
     */
    public static void sendEventOrientationChanged() {
        sendEvent(CATEGORY_INTERACTIONS, ACTION_ORIENTATION_CHANGED);
    }

    /**
     * Sends analytics that the game has started.
     * @param width
     * @param height
     */
    public static void sendEventGameStarted(int width, int height) {
        String label = GAME + " " +  Integer.toString(width) + " x " + Integer.toString(height);
        sendEvent(CATEGORY_INTERACTIONS, ACTION_GAME_STARTED, label);
    }

    /**
     * Sends analytics that a PowerUP has been used.
     * @param color
     */
    public static void sendEventPowerUpUsed(String color) {
        // The color text is appended exactly as passed, after the "Hexadecimal Color" prefix.
        String label = HEXA_COLOR + " " +  color;
        sendEvent(CATEGORY_INTERACTIONS, ACTION_POWERUP_USED, label);
    }

    /**
     * Sends analytics that the game has been restarted.
     * @param width
     * @param height
     */
    public static void sendEventRestartGame(int width, int height) {
        // This label starts with "Restart Game" rather than "Game", so 4 x 4 gives "Restart Game 4
        // x 4".
        String label = ACTION_RESTART_GAME + " " +  Integer.toString(width) + " x " + Integer.toString(height);
        sendEvent(CATEGORY_INTERACTIONS, ACTION_RESTART_GAME, label);
    }

    /**
     * Sends an event with certain category and action.
     * @param category
     * @param action
     */
    private static void sendEvent(String category, String action) {
        Tracker t = getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    /**
     * Sends an event with a certain category, action and label.
     * @param category
     * @param action
     * @param label
     */
    private static void sendEvent(String category, String action, String label) {
        Tracker t = getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * Sends a view with that designated name/screenName.
     * @param screenName
     */
    private static void sendView(String screenName) {
        Tracker t = getTracker();
        // The screen name is set on the tracker before the hit is built, so the view hit is
        // reported under that name.
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Returns the Google Analytics tracker for this application.
     * @return Tracker
     */
    private synchronized static Tracker getTracker() {
        // The context comes from the activity stored by Main.onCreate, so this needs onCreate to
        // have run first. A new tracker is built on every call, and synchronized makes concurrent
        // callers take turns.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(Main.getActivity());
        return analytics.newTracker(TRACKER_ID);
    }
}
