/*
 * Plays games through GameDriver's taps and swipes and checks what the player sees. The tests
 * cover the board each mode builds, how a swipe moves cells in from the edge, how three touching
 * colors are cleared, scored and counted, how a color button spends a power-up, and how a full
 * board ends the game and saves its score. The board colors are reached through GameDriver.colors
 * and changed in place, so each test lays out a known position before it acts.
 */
package selberel.colorslide.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static selberel.colorslide.GameDriver.clearRedTrio;
import static selberel.colorslide.GameDriver.click;
import static selberel.colorslide.GameDriver.colors;
import static selberel.colorslide.GameDriver.fling;
import static selberel.colorslide.GameDriver.idle;
import static selberel.colorslide.GameDriver.layOutRedTrio;
import static selberel.colorslide.GameDriver.playToGameOver;
import static selberel.colorslide.GameDriver.shown;
import static selberel.colorslide.GameDriver.startGame;
import static selberel.colorslide.GameDriver.swipe;
import static selberel.colorslide.GameDriver.text;

import android.content.Context;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selberel.colorslide.Main;
import selberel.colorslide.util.Color;
import selberel.colorslide.util.Storage;

import dradafen.colorslide.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Inner cells start with this value and cleared cells return to it.
     */
    private static final int N = Color.NEUTRAL;

    @Test
    public void eachModeStartsItsBoardWithColoredEdgesAndNoScore() {
        // Each row holds a button id and the playable width and height; an id of 0 picks the
        // custom button, whose default size is 6 x 6.
        int[][] modes = {{R.id.easy_game, 5, 5}, {R.id.classic_game, 4, 4}, {R.id.hard_game, 3, 3}, {0, 6, 6}};
        for (int[] mode : modes) {
            Main main = startGame(mode[0]);
            LinearLayout board = (LinearLayout) ((LinearLayout) main.findViewById(R.id.game_area)).getChildAt(0);
            // Rows and the cells in each row include the colored edge, so a 4 x 4 game has 6 x 6
            // cells.
            assertEquals(mode[2] + 2, board.getChildCount());
            assertEquals(mode[1] + 2, ((LinearLayout) board.getChildAt(0)).getChildCount());
            // (0, 1) lies on the top edge and (height + 1, width) on the bottom edge, so both
            // start colored, while the inner corners (1, 1) and (height, width) start empty.
            assertNotEquals(N, shown(main, 0, 1));
            assertNotEquals(N, shown(main, mode[2] + 1, mode[1]));
            assertEquals(N, shown(main, 1, 1));
            assertEquals(N, shown(main, mode[2], mode[1]));
            assertEquals("0", text(main, R.id.currentscore));
            assertEquals("0", text(main, R.id.powerups));
        }
    }

    /** Edges of alternating colors and an empty inside, so that no move makes a match. */
    private static void layOutEdges(int[][] c) {
        // The size is fixed at 6 x 6, which is a Classic board with its edges.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                boolean edge = i == 0 || i == 5 || j == 0 || j == 5;
                // Because the edge colors alternate, no three touching edge cells share a color,
                // and the empty inside gives no match either.
                c[i][j] = !edge ? N : (i + j) % 2 == 0 ? Color.RED : Color.BLUE;
            }
        }
    }

    @Test
    public void aSwipeMovesTheEdgeOppositeInAndRefillsIt() throws Exception {
        Main main = startGame(R.id.classic_game);
        int[][] c = colors(main);
        // dx, dy of the swipe; the cell that gets a color from the edge cell, and that edge cell
        float[][] swipes = {{0, -150, 4, 2, 5, 2}, {0, 150, 1, 2, 0, 2}, {-150, 0, 2, 4, 2, 5}, {150, 0, 2, 1, 2, 0}};
        for (float[] s : swipes) {
            layOutEdges(c);
            // The color is read before the swipe because the swipe refills that edge cell.
            int incoming = c[(int) s[4]][(int) s[5]];
            swipe(main, s[0], s[1]);
            assertEquals(incoming, shown(main, (int) s[2], (int) s[3]));
            assertNotEquals(N, shown(main, (int) s[4], (int) s[5]));
            assertEquals(N, shown(main, 3, 3));
        }
    }

    @Test
    public void threeTouchingColorsAreClearedScoredCountedAndEarnAPowerUp() throws Exception {
        Main main = startGame(R.id.classic_game);
        // A stored progress of 98 lets the three cleared cells earn the first power-up.
        main.getSharedPreferences("stats", Context.MODE_PRIVATE).edit().putInt("powerUpCount", 98).commit();
        clearRedTrio(main);
        // A swipe up moves the reds from (3, 2), (4, 2) and (5, 2) to (2, 2), (3, 2) and (4, 2),
        // where they are cleared; (4, 3) keeps the green that moved up from the edge.
        assertEquals(N, shown(main, 2, 2));
        assertEquals(N, shown(main, 4, 2));
        assertEquals(Color.GREEN, shown(main, 4, 3));
        // The score is 2 to the power 3 for three cells, not doubled because the clear comes more
        // than a second after the start.
        assertEquals("8", text(main, R.id.currentscore));
        assertEquals(3, Storage.DeletedViewsStats.getRed());
        assertEquals(3, Storage.DeletedViewsStats.getTotal());
        assertEquals("1", text(main, R.id.powerups));

        Main custom = startGame(0);
        custom.getSharedPreferences("stats", Context.MODE_PRIVATE).edit().putInt("powerUpCount", 98).commit();
        layOutRedTrio(colors(custom));
        swipe(custom, 0, -150);
        // The red count adds up across games: 3 from Classic plus 3 from this one.
        assertEquals(6, Storage.DeletedViewsStats.getRed());
        assertEquals("1", text(custom, R.id.powerups));

        // Back within the 200 ms before the repaint and the clearing animations: the menu stays.
        layOutRedTrio(colors(custom));
        // fling without idle leaves the move's posts queued, so back is pressed in the middle of
        // the move.
        fling(custom, 0, -150);
        custom.onBackPressed();
        idle(1000);
        // Leaving a game by back records no custom best, even though this game has already scored.
        assertEquals("0", text(custom, R.id.custom_highscore));
    }

    @Test
    public void aColorButtonUsesAPowerUpOrSaysWhyNot() throws Exception {
        Main main = startGame(R.id.classic_game);
        int[][] c = colors(main);
        c[1][1] = Color.BLUE;
        c[3][4] = Color.BLUE;
        main.findViewById(R.id.blue).performClick();
        // No power-up is stored yet, so the button only shows a toast.
        assertEquals("Power UP not available", ShadowToast.getTextOfLatestToast());

        Storage.PowerUp.addPowerUp();
        main.findViewById(R.id.red).performClick();
        // With a power-up but no red on the board, nothing is removed, and the power-up count
        // checked below shows it was not spent.
        assertEquals("Nothing to remove", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.blue).performClick();
        assertEquals(N, shown(main, 1, 1));
        assertEquals(N, shown(main, 3, 4));
        assertEquals("0", text(main, R.id.powerups));
        assertEquals(2, Storage.DeletedViewsStats.getBlue());
        // The cells that a power-up removes also add to the score.
        assertNotEquals("0", text(main, R.id.currentscore));
    }

    @Test
    public void aFullBoardEndsTheGameSavesTheScoreAndRestarts() throws Exception {
        Main main = startGame(R.id.classic_game);
        playToGameOver(main);
        // Only the three reds scored, for 8 points; the filled board makes no match.
        assertEquals("8", text(main, R.id.score));
        // Game over stores the score as both the Classic best and the last score.
        assertEquals(8, Storage.Score.getHighScore("classic"));
        assertEquals(8, Storage.Score.getLastScore("classic"));

        click(main, "Restart");
        assertEquals("0", text(main, R.id.currentscore));
        // Restart keeps the mode, so the board again has 6 rows.
        assertEquals(6, ((LinearLayout) ((LinearLayout) main.findViewById(R.id.game_area)).getChildAt(0)).getChildCount());
        assertEquals(N, shown(main, 1, 1));

        main.onBackPressed();
        assertEquals("8", text(main, R.id.classic_highscore));
    }
}
