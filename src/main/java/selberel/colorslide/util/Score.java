/*
 * Keeps the running score of one game in static state and saves it when the game ends.
 * startScoreTracking must run first, because it sets the score to "0" and starts the timer. After
 * that, addScore adds a reward for each clear, and saveScore stores the result through
 * Storage.Score and then submits it to a Play Games leaderboard.
 */
package selberel.colorslide.util;

import selberel.colorslide.Main;
import selberel.colorslide.exceptions.InvalidLeaderboard;

import dradafen.colorslide.R;

import com.google.android.gms.games.Games;

public abstract class Score {

    private static String score;
    private static long lastTimestamp;
    private static final int MAX_ADD_SCORE = 2048;

    private Score() {
    }

    public static void startScoreTracking() {
        resetTimestamp();
        resetScore();
    }

    public static int getScore() {
        return Integer.parseInt(score);
    }

    public static void addScore(int deletedViews) {
        // A clear of n views earns 2^n, doubled when it comes within one second of the previous
        // clear or of the start: 3 views give 8, or 16 if quick.
        int tempScore = (int) Math.pow(2, deletedViews);
        if (System.currentTimeMillis() - lastTimestamp < 1000)
            tempScore *= 2;
        addToScore(tempScore);
        resetTimestamp();
    }

    public static void saveScore() {
        Storage.Score.saveScore(Integer.parseInt(score));
        submitScore(Integer.parseInt(score));
    }

    private static void submitScore(int score) {
        // Custom games and signed-out users get only the local save.
        if (Main.getGameMode().equals(Storage.Score.CUSTOM) || !Main.isUserSignedIn()) {
            return;
        }
        switch (Main.getGameMode()) {
            case Storage.Score.EASY_5X5:
                Games.Leaderboards.submitScore(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.leaderboard_easy), score);
                break;
            case Storage.Score.CLASSIC_4X4:
                Games.Leaderboards.submitScore(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.leaderboard_classic), score);
                break;
            case Storage.Score.HARD_3X3:
                Games.Leaderboards.submitScore(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.leaderboard_hard), score);
                break;
            default:
                // Any other mode string throws InvalidLeaderboard.
                throw new InvalidLeaderboard(Main.getGameMode());
        }
    }

    private static void addToScore(int tempScore) {
        // The cap applies after the doubling: 12 quick views give 8192, which is cut to 2048.
        int scoreToAdd = (tempScore <= MAX_ADD_SCORE) ? tempScore : MAX_ADD_SCORE;
        score = String.valueOf(Integer.parseInt(score) + scoreToAdd);
    }

    private static void resetTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    private static void resetScore() {
        score = "0";
    }
}
