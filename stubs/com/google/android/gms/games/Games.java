package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games, which no registry serves here: Leaderboards keeps each
 * leaderboard's best score, Achievements adds up each achievement's steps, and each hands back an
 * Intent for its screen. Every call is logged under the tag Games with its result.
 */
public final class Games {

    private static final String TAG = "Games";

    private Games() {}

    public static final class Leaderboards {

        private static final Map<String, Long> BEST_SCORES = new HashMap<>();

        private Leaderboards() {}

        public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            Long best = BEST_SCORES.get(leaderboardId);
            if (best == null || score > best) {
                // Kept in memory only; nothing is sent.
                BEST_SCORES.put(leaderboardId, score);
            }
            Log.i(TAG, "submitScore " + leaderboardId + " " + score + ": best " + BEST_SCORES.get(leaderboardId));
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
            Log.i(TAG, "getAllLeaderboardsIntent");
            return new Intent("com.google.android.gms.games.stand_in.LEADERBOARDS");
        }
    }

    public static final class Achievements {

        private static final Map<String, Integer> STEPS = new HashMap<>();

        private Achievements() {}

        public static void increment(GoogleApiClient apiClient, String achievementId, int numSteps) {
            Integer steps = STEPS.get(achievementId);
            // No cap at the total steps, unlike the real service.
            STEPS.put(achievementId, (steps == null ? 0 : steps) + numSteps);
            Log.i(TAG, "increment " + achievementId + " " + numSteps + ": steps " + STEPS.get(achievementId));
        }

        public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
            Log.i(TAG, "getAchievementsIntent");
            return new Intent("com.google.android.gms.games.stand_in.ACHIEVEMENTS");
        }
    }
}
