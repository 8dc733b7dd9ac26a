package selberel.colorslide;

import selberel.colorslide.game.ColorSlide;

/**
 * Helper class with temporary data used while changing orientations.
 *
 * It is necessary to store this data so it can be restored and the app
 * display/functions can function normally despite of the orientation change.
 */
public class TemporaryData {

    /**
     * This class is a static holder only and is never instantiated.
     */
    private TemporaryData() {}

    /**
     * Static fields outlive the activity's recreation but only last as long as the process.
     */
    private static ColorSlide game;
    private static int gameState;
    /**
     * This stays false until Main.onDestroy sets it. Nothing shown ever resets it to false.
     */
    private static boolean isSet = false;
    private static String gameMode;

    /**
     * @return ColorSlide.
     */
    public static ColorSlide getGame() {
        return game;
    }

    /**
     * @param game ColorSlide objec
     */
    public static void setGame(ColorSlide game) {
        TemporaryData.game = game;
    }

    /**
     * @return int
     */
    public static int getGameState() {
        return gameState;
    }

    /**
     * @param gameState The current state
     */
    public static void setGameState(int gameState) {
        TemporaryData.gameState = gameState;
    }

    /**
     * @return String
     */
    public static String getGameMode() {
        return gameMode;
    }

    /**
     * IN:
     *  (A) easy
     *  (B) classic
     *  (C) hard
     *  (D) custom
     *
     * @param gameMode String
     */
    public static void setGameMode(String gameMode) {
        TemporaryData.gameMode = gameMode;
    }

    /**
     * @return boolean
     */
    public static boolean isSet() {
        return isSet;
    }

    /**
     * @param isSet boolean
     */
    public static void setSet(boolean isSet) {
        TemporaryData.isSet = isSet;
    }
}
