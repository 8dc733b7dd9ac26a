package selberel.colorslide.game.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selberel.colorslide.GameDriver;
import selberel.colorslide.util.Color;
import selberel.colorslide.util.Storage;

import dradafen.colorslide.R;

/**
 * The board rules on a 6 x 6 board (4 x 4 playable), beside a running Classic game whose cells
 * the animations find.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    private static final int N = Color.NEUTRAL;
    private Board board;
    private int[][] c;

    @Before
    public void setUp() {
        GameDriver.startGame(R.id.classic_game);
        // A separate board; c is its live array, written directly by each test.
        board = new Board(new BoardConfig(6, 6));
        c = board.getColors();
        // Cleared so each test sets only the cells it needs; the edges also read neutral below.
        new BoardActionsCreate(board).clearBoard();
    }

    @Test
    public void movesTakeOneStepAndNeverPushIntoTheFarEdge() {
        BoardActionsMove move = new BoardActionsMove(board);
        // Column 2 for up and down, row 2 for left and right: red on the edge the colors come
        // from, blue in the last inner cell before the far edge, which stays neutral.
        c[5][2] = Color.RED;
        c[1][2] = Color.BLUE;
        // Red moves one step to row 4 and its edge is left neutral; blue in row 1 stays, since row
        // 0 is the far edge.
        move.moveUp();
        assertArrayEquals(new int[] {N, Color.BLUE, N, N, Color.RED, N}, column(2));

        new BoardActionsCreate(board).clearBoard();
        c[0][2] = Color.RED;
        c[4][2] = Color.BLUE;
        move.moveDown();
        assertArrayEquals(new int[] {N, Color.RED, N, N, Color.BLUE, N}, column(2));

        new BoardActionsCreate(board).clearBoard();
        c[2][5] = Color.RED;
        c[2][1] = Color.BLUE;
        move.moveLeft();
        assertArrayEquals(new int[] {N, Color.BLUE, N, N, Color.RED, N}, c[2]);

        new BoardActionsCreate(board).clearBoard();
        c[2][0] = Color.RED;
        c[2][4] = Color.BLUE;
        move.moveRight();
        assertArrayEquals(new int[] {N, Color.RED, N, N, Color.BLUE, N}, c[2]);
    }

    private int[] column(int j) {
        int[] column = new int[6];
        for (int i = 0; i < 6; i++) {
            column[i] = c[i][j];
        }
        return column;
    }

    @Test
    public void aFullBoardIsOverAndNoSwipeChangesIt() {
        BoardActions actions = new BoardActions(board);
        actions.initBoardWithColors();
        assertFalse(actions.gameOver());
        GameDriver.fill(c);
        int[][] full = new int[6][];
        for (int i = 0; i < 6; i++) {
            // Copied row by row: c's rows are the board's live rows, so copying only the outer
            // array would follow the swipes.
            full[i] = c[i].clone();
        }
        assertTrue(actions.gameOver());
        // With no empty inner cell, every swipe leaves the board exactly as it was.
        actions.swipeUp();
        actions.swipeDown();
        actions.swipeLeft();
        actions.swipeRight();
        assertArrayEquals(full, c);

        // An empty inner cell: the swipe pulls its column up and refills the bottom edge.
        c[3][2] = N;
        actions.swipeUp();
        assertEquals(full[4][2], c[3][2]);
        assertEquals(full[5][2], c[4][2]);
        assertNotEquals(N, c[5][2]);
    }

    @Test
    public void minimizeClearsGroupsOfThreeInnerCellsOnly() {
        BoardActionsMinimize minimize = new BoardActionsMinimize(board);
        // an L of three reds, a pair of blues with a third blue on the edge, a pair of greens
        c[1][1] = c[2][1] = c[2][2] = Color.RED;
        c[4][1] = c[4][2] = c[5][2] = Color.BLUE;
        c[1][4] = c[2][4] = Color.GREEN;
        // Only the L clears: the third blue is on the edge, which doesn't count, and two greens
        // are too few.
        minimize.minimize();
        assertEquals(N, c[1][1]);
        assertEquals(N, c[2][1]);
        assertEquals(N, c[2][2]);
        assertEquals(Color.BLUE, c[4][1]);
        assertEquals(Color.GREEN, c[2][4]);
        assertEquals(3, Storage.DeletedViewsStats.getTotal());

        // a cross of five counts once, as five
        c[2][2] = c[1][2] = c[3][2] = c[2][1] = c[2][3] = Color.YELLOW;
        minimize.minimize();
        assertEquals(5, Storage.DeletedViewsStats.getYellow());
        // 3 + 5 = 8, because the totals add up across calls.
        assertEquals(8, Storage.DeletedViewsStats.getTotal());
    }
}
