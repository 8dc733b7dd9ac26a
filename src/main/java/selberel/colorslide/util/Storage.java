/*
 * Persists game data in four private SharedPreferences files: custom board size, high and last
 * scores per game mode, available power-ups, and cleared-view statistics. Every getter reads
 * afresh through Main.getActivity(), and every change is written with commit. DeletedViewsStats
 * ties the groups together. Each clear updates the overall and per-color counts and increments
 * Play Games achievements, and every 100 views cleared outside custom mode add one power-up.
 */
package selberel.colorslide.util;

import android.content.Context;
import android.content.SharedPreferences;

import selberel.colorslide.Main;
import selberel.colorslide.exceptions.InvalidColor;

import dradafen.colorslide.R;

import com.google.android.gms.games.Games;

public class Storage {

    private Storage() {
    }

    /**
     * Custom board size, clamped to 3..13 whenever it is saved and 6 by 6 when nothing has been
     * saved yet.
     */
    public static class CustomGamePreferences {

        public static final String HEIGHT = "height";
        public static final String WIDTH = "width";
        public static final String SHARED_PREFERECES_NAME = "customGame";
        /**
         * Inclusive bounds, enforced by getApropriateValue on every save.
         */
        public static final int MAX_DIMENSION = 13;
        public static final int MIN_DIMENSION = 3;
        public static final int DEFAULT_HEIGHT = 6;
        public static final int DEFAULT_WIDTH = 6;

        private CustomGamePreferences() {
        }

        /**
         * Increment and decrement go through the clamp, so stepping past a bound leaves the value
         * at the bound: width 13 plus one stays 13.
         */
        public static void incrementWidth() {
            saveWidth(getWidth() + 1);
        }

        public static void decrementWidth() {
            saveWidth(getWidth() - 1);
        }

        public static void incrementHeight() {
            saveHeight(getHeight() + 1);
        }

        public static void decrementHeight() {
            saveHeight(getHeight() - 1);
        }

        /**
         * Getters return the stored value without clamping, and give the defaults when the key is
         * absent.
         */
        public static int getWidth() {
            return getSharedPreferences().getInt(WIDTH, DEFAULT_WIDTH);
        }

        public static int getHeight() {
            return getSharedPreferences().getInt(HEIGHT, DEFAULT_HEIGHT);
        }

        private static void saveWidth(int width) {
            // commit writes synchronously, so the next getWidth already sees the new value.
            getSharedPreferencesEditor().putInt(WIDTH, getApropriateValue(width)).commit();
        }

        private static void saveHeight(int height) {
            getSharedPreferencesEditor().putInt(HEIGHT, getApropriateValue(height)).commit();
        }

        /**
         * Pulls an out-of-range value back to the nearest bound: 2 becomes 3 and 20 becomes 13.
         */
        private static int getApropriateValue(int dimension) {
            if(dimension < MIN_DIMENSION)
                dimension = MIN_DIMENSION;
            else if(dimension > MAX_DIMENSION)
                dimension = MAX_DIMENSION;
            return dimension;
        }

        private static SharedPreferences getSharedPreferences() {
            return Main.getActivity().getSharedPreferences(SHARED_PREFERECES_NAME, Context.MODE_PRIVATE);
        }

        private static SharedPreferences.Editor getSharedPreferencesEditor() {
            return getSharedPreferences().edit();
        }
    }

    /**
     * High and last score per game mode, kept in the "score" file under keys built from a prefix
     * and the mode string.
     */
    public static class Score {

        private static final String PREFS_NAME = "score";
        /**
         * With the mode "easy", this prefix gives the key highScore_easy.
         */
        private static final String HIGH_SCORE = "highScore_";
        private static final String LAST_SCORE = "lastScore_";
        /**
         * Mode strings compared with Main.getGameMode(). They also select the leaderboard in
         * util.Score, and CUSTOM turns off the power-up counter in DeletedViewsStats.
         */
        public static final String EASY_5X5 = "easy";
        public static final String CLASSIC_4X4 = "classic";
        public static final String HARD_3X3 = "hard";
        public static final String CUSTOM = "custom";
        
        private Score() {}

        /**
         * The last score is always recorded, but the high score only when the new score is
         * strictly greater, so a tie leaves it untouched. Scores never saved read as 0, so the
         * first positive score becomes the high score.
         */
        public static void saveScore(int scoreToSave) {
            int highScore = getHighScore();
            if(scoreToSave > highScore)
                saveHighScore(scoreToSave);
            saveLastScore(scoreToSave);
        }

        private static void saveHighScore(int scoreToSave) {
            String name = HIGH_SCORE + Main.getGameMode();
            new StorageMaster(PREFS_NAME).putInt(name, scoreToSave);
        }

        private static void saveLastScore(int scoreToSave) {
            String name = LAST_SCORE + Main.getGameMode();
            new StorageMaster(PREFS_NAME).putInt(name, scoreToSave);
        }

        /**
         * The no-argument forms use the current mode, and the overloads read whatever mode string
         * the caller passes.
         */
        public static int getHighScore() {
            String name = HIGH_SCORE + Main.getGameMode();
            return new StorageMaster(PREFS_NAME).getInt(name);
        }

        public static int getHighScore(String gameMode) {
            String name = HIGH_SCORE + gameMode;
            return new StorageMaster(PREFS_NAME).getInt(name);
        }

        public static int getLastScore() {
            String name = LAST_SCORE + Main.getGameMode();
            return new StorageMaster(PREFS_NAME).getInt(name);
        }

        public static int getLastScore(String gameMode) {
            String name = LAST_SCORE + gameMode;
            return new StorageMaster(PREFS_NAME).getInt(name);
        }
    }

    /**
     * Number of power-ups the player holds, kept in the "powerUp" file and read as 0 when never
     * set.
     */
    public static class PowerUp {
        private static final String SHARED_PREFERECES_NAME = "powerUp";
        private static final String POWER_UPS = "powerUpsAvailable";

        private PowerUp() {}

        public static boolean isPowerUpAvailable() {
            return getAvailablePowerUps() > 0;
        }

        /**
         * Stores the current count minus one, so a count of 0 becomes -1 and isPowerUpAvailable
         * then reports false.
         */
        public static void powerUpWasUsed() {
            getSharedPreferencesEditor().putInt(POWER_UPS, getAvailablePowerUps() - 1).commit();
        }

        /**
         * DeletedViewsStats calls this each time its counter reaches 100.
         */
        public static void addPowerUp() {
            getSharedPreferencesEditor().putInt(POWER_UPS, getAvailablePowerUps() + 1).commit();
        }

        public static int getAvailablePowerUps() {
            return getSharedPreferences().getInt(POWER_UPS, 0);
        }

        private static SharedPreferences getSharedPreferences() {
            return Main.getActivity().getSharedPreferences(SHARED_PREFERECES_NAME, Context.MODE_PRIVATE);
        }

        private static SharedPreferences.Editor getSharedPreferencesEditor() {
            return getSharedPreferences().edit();
        }
    }

    /**
     * Lifetime counts of cleared views in the "stats" file, overall and per color, plus the
     * counter that earns power-ups.
     */
    public static class DeletedViewsStats {

        public static final String SHARED_PREFERECES_NAME = "stats";
        public static final String TOTAL = "total";
        public static final String BLUE = "blue";
        public static final String RED = "red";
        public static final String YELLOW = "yellow";
        public static final String GREEN = "green";
        public static final String VIOLET = "violet";
        /**
         * Views cleared since the last power-up was granted. It stays within 0 to 99 as long as
         * each clear adds fewer than 100.
         */
        private static final String POWER_UP_COUNT = "powerUpCount";

        private DeletedViewsStats() {}

        /**
         * The total is committed first. If the color is unknown, the total still grows before
         * addColor throws, and the power-up counter is not updated.
         */
        public static void addDeletedViews(int numberOfDeletedViews, int color) {
            addTotal(numberOfDeletedViews);
            addColor(numberOfDeletedViews, color);
            addPowerUpCount(numberOfDeletedViews);
        }

        private static void addColor(int numberOfDeletedViews, int color) {
            // Matches the exact ARGB constants of Color. NEUTRAL or any other value throws
            // InvalidColor, and achievements are incremented only after a known color.
            switch(color) {
                case Color.BLUE : addBlue(numberOfDeletedViews); break;
                case Color.GREEN : addGreen(numberOfDeletedViews); break;
                case Color.RED : addRed(numberOfDeletedViews); break;
                case Color.YELLOW : addYellow(numberOfDeletedViews); break;
                case Color.VIOLET : addViolet(numberOfDeletedViews); break;
                default: throw new InvalidColor(color);
            }
            updateAchievments(numberOfDeletedViews);
        }

        /**
         * Only for signed-in users: each of the six achievements is incremented by the same number
         * of cleared views.
         */
        private static void updateAchievments(int colors) {
            if(Main.isUserSignedIn()) {
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_clear_100_colors), colors);
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_clear_500_colors), colors);
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_clear_1000_colors), colors);
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_clear_2000_colors), colors);
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_clear_3000_colors), colors);
                Games.Achievements.increment(Main.getStaticApiClient(),
                        Main.getActivity().getResources().getString(R.string.achievement_color_me_master), colors);
            }
        }

        public static int getTotal() {
            return getSharedPreferences().getInt(TOTAL, 0);
        }

        /**
         * Reads the current value and writes the sum in a single commit; the per-color adders
         * follow the same pattern.
         */
        private static void addTotal(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(TOTAL, getTotal() +
                    numberOfDeletedViews).commit();
        }

        /**
         * Custom games earn no power-ups. A stored count of 95 plus 8 cleared views gives 103,
         * which grants one power-up and stores 3. A single call grants at most one, so 250 grants
         * one and stores 150.
         */
        private static void addPowerUpCount(int numberOfDeletedViews) {
            if(!Main.getGameMode().equals(Storage.Score.CUSTOM)) {
                int newCount = getPowerUpCount() + numberOfDeletedViews;
                if (newCount >= 100) {
                    PowerUp.addPowerUp();
                    newCount -= 100;
                }
                getSharedPreferencesEditor()
                        .putInt(POWER_UP_COUNT, newCount)
                        .commit();
            }
        }

        private static int getPowerUpCount() {
            return getSharedPreferences().getInt(POWER_UP_COUNT, 0);
        }

        public static int getViolet() {
            return getSharedPreferences().getInt(VIOLET, 0);
        }

        private static void addViolet(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(VIOLET, getViolet() +
                    numberOfDeletedViews).commit();
        }

        public static int getYellow() {
            return getSharedPreferences().getInt(YELLOW, 0);
        }

        private static void addYellow(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(YELLOW, getYellow() +
                    numberOfDeletedViews).commit();
        }

        public static int getGreen() {
            return getSharedPreferences().getInt(GREEN, 0);
        }

        private static void addGreen(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(GREEN, getGreen() +
                    numberOfDeletedViews).commit();
        }

        public static int getBlue() {
            return getSharedPreferences().getInt(BLUE, 0);
        }

        private static void addBlue(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(BLUE, getBlue() + numberOfDeletedViews).commit();
        }

        public static int getRed() {
            return getSharedPreferences().getInt(RED, 0);
        }

        private static void addRed(int numberOfDeletedViews) {
            getSharedPreferencesEditor().putInt(RED, getRed() + numberOfDeletedViews).commit();
        }

        /**
         * Fetches the preferences anew on every lookup, so Main.getActivity() must be available
         * whenever stats are read or written.
         */
        private static SharedPreferences getSharedPreferences() {
            return Main.getActivity().getSharedPreferences(SHARED_PREFERECES_NAME,
                    Context.MODE_PRIVATE);
        }

        private static SharedPreferences.Editor getSharedPreferencesEditor() {
            return getSharedPreferences().edit();
        }
    }
}
