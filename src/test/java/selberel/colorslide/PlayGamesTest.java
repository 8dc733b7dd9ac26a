/*
 * Checks Main's calls into the Play Games and analytics libraries, which log each call under a
 * tag. logs joins one tag's messages, one per line, so that a test can search them for the calls
 * made. One test covers sign-in and the two screens, one the scores and achievement steps sent at
 * game over, and one the screen and event hits sent to the tracker.
 */
package selberel.colorslide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selberel.colorslide.GameDriver.click;
import static selberel.colorslide.GameDriver.colors;
import static selberel.colorslide.GameDriver.idle;
import static selberel.colorslide.GameDriver.playToGameOver;
import static selberel.colorslide.GameDriver.startApp;
import static selberel.colorslide.GameDriver.startGame;
import static selberel.colorslide.GameDriver.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import selberel.colorslide.util.Color;
import selberel.colorslide.util.Storage;

import dradafen.colorslide.R;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    private static String logs(String tag) {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    @Test
    public void signedInTheButtonsOpenTheScreensSignedOutTheyAskForSignIn() {
        Main main = startApp();
        // onStart has already connected the client, so the player counts as signed in from launch.
        assertTrue(Main.isUserSignedIn());
        click(main, "Leaderboards");
        // When signed in, each button starts its screen for a result, with request code 42 for
        // leaderboards and 21 for achievements.
        assertEquals(42, shadowOf(main).getNextStartedActivityForResult().requestCode);
        click(main, "Achievements");
        assertEquals(21, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // Disconnecting signs the player out and calls onConnectionSuspended, so Main takes its
        // signed-out path.
        main.getApiClient().disconnect();
        assertFalse(Main.isUserSignedIn());
        click(main, "Leaderboards");
        // When signed out, the button starts no screen and begins a sign-in instead, which connect
        // completes at once.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(main.isSignedIn());
        assertTrue(Main.isUserSignedIn());
    }

    @Test
    public void gameOverSubmitsPresetScoresAndStepsUpAchievements() throws Exception {
        Main main = startGame(R.id.classic_game);
        playToGameOver(main);
        String games = logs("Games");
        assertTrue(games.contains("submitScore leaderboard_classic " + text(main, R.id.score) + ":"));
        // Splitting on the message counts its occurrences, so exactly one play-games step is sent
        // for one finished game.
        assertEquals(1, games.split("increment achievement_play_3_games 1:").length - 1);
        // playToGameOver clears three reds, which adds 3 steps to the clear-colors achievement.
        assertTrue(games.contains("increment achievement_clear_100_colors 3:"));

        ShadowLog.clear();
        playToGameOver(startGame(0));
        games = logs("Games");
        // A custom game submits no leaderboard score but still steps its own achievement.
        assertFalse(games.contains("submitScore"));
        assertTrue(games.contains("increment achievement_play_me_master 1:"));
    }

    @Test
    public void eachScreenAndEventReachesTheTracker() throws Exception {
        Main main = startGame(R.id.classic_game);
        // A stored power-up and a blue inner cell give the Blue button something to do, so its
        // event is sent.
        Storage.PowerUp.addPowerUp();
        colors(main)[1][1] = Color.BLUE;
        click(main, "Blue");
        playToGameOver(main);
        click(main, "Restart");
        main.onBackPressed();
        click(main, "Help");
        // Recreating the activity sends the orientation-change event checked below.
        main.recreate();
        idle(0);
        String hits = logs("Tracker");
        // The tracker logs each hit map as key=value pairs, so screen names, event actions and
        // labels are matched as text.
        for (String field : new String[] {"&cd=Main", "&cd=Game 4 x 4", "&cd=Game Over", "&cd=Help",
                "&ea=Game Started", "&el=Game 4 x 4", "&el=Restart Game 4 x 4",
                "&ea=PowerUP Used", "&el=Hexadecimal Color #5050BB", "&ea=Orientation Changed"}) {
            assertTrue(field, hits.contains(field));
        }
    }
}
