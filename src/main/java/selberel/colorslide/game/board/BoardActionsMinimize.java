/*
 * Clears groups of three or more orthogonally connected inner cells that share a non-neutral
 * color, scoring and recording each group. minimize visits the inner cells; for each colored one
 * it resets the flags and counts the group by a flagged recursive search. If the count reaches 3,
 * every flagged cell becomes neutral and a shrink animation is scheduled for its view.
 */
package selberel.colorslide.game.board;

import android.os.Handler;

import selberel.colorslide.Main;
import selberel.colorslide.util.Animator;
import selberel.colorslide.util.Color;
import selberel.colorslide.util.Score;
import selberel.colorslide.util.Storage;

public class BoardActionsMinimize {

    private int width;
    private int height;
    private int[][] colors;
    /**
     * Marks the cells already visited by the current group search. deleteFlaged clears only the
     * flags it deletes, so unFlag resets the whole grid before each search.
     */
    private boolean[][] flags;

    public BoardActionsMinimize(Board board) {
        width  = board.getBoardConfig().getWidth();
        height = board.getBoardConfig().getHeight();
        colors = board.getColors();
        flags  = new boolean[height][width];
    }

    public void minimize() {
        for(int i=1; i<height - 1; i++) {
            for(int j=1; j<width - 1; j++) {
                tryToMinimize(i, j);
            }
        }
    }

    private void tryToMinimize(int i, int j) {
        if(isNotNeutralColor(i, j)) {
            unFlag();
            // The search counts neighbours only, so 1 is added for the starting cell: three cells
            // in a line give 2 + 1 = 3, which is enough to clear.
            int viewsOfSameColor = viewsOfSameColor(i, j) + 1;
            if(viewsOfSameColor >= 3) {
                Storage.DeletedViewsStats.addDeletedViews(viewsOfSameColor, colors[i][j]);
                Score.addScore(viewsOfSameColor);
                deleteFlaged();
            }
        }
    }

    private boolean isNotNeutralColor(int i, int j) {
        return colors[i][j] != Color.neutralColor();
    }

    private void deleteFlaged() {
        for(int i=1; i<height-1; i++) {
            for(int j=1; j<width-1; j++) {
                if(flags[i][j]) {
                    colors[i][j] = Color.neutralColor();
                    flags[i][j] = false;
                    // This is the row-major index the other board code uses as a view id, e.g. row
                    // 2, column 3 on a width-7 board gives 3 + 7 * 2 = 17.
                    final int id =  j + width * i;
                    // The array is set to neutral right away, but the scale animation starts 200
                    // ms later, unless the player has left the game screen by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Main.getGameState() == 1) {
                                Animator.scale(id, 100L, 0.0F);
                            }
                        }
                    }, 200L);
                }
            }
        }
    }

    private void unFlag() {
        for(int i=0; i<height; i++) {
            for(int j=0; j<width; j++) {
                flags[i][j] = false;
            }
        }
    }

    private int viewsOfSameColor(int i, int j) {
        int numberOfViews = 0;
        int color = colors[i][j];

        if(color == Color.neutralColor()) {
            return 0;
        }

        // Flagging before recursing means each cell is counted at most once, even when a group
        // forms a loop; each matching unflagged neighbour adds 1 plus its own count.
        flags[i][j] = true;

        if (checkDown(i, j, color)) {
            numberOfViews += viewsOfSameColor(i + 1, j) + 1;
        }

        if (checkUp(i, j, color)) {
            numberOfViews += viewsOfSameColor(i - 1, j) + 1;
        }

        if (checkRight(i, j, color)) {
            numberOfViews += viewsOfSameColor(i, j + 1) + 1;
        }

        if (checkLeft(i, j, color)) {
            numberOfViews += viewsOfSameColor(i, j - 1) + 1;
        }

        return numberOfViews;
    }

    /**
     * The strict bounds keep the search off row 0, column 0 and the last row and column, the same
     * inner area that minimize and deleteFlaged cover.
     */
    private boolean checkLeft(int i, int j, int color) {
        return(j - 1 > 0 && color == colors[i][j - 1] && !flags[i][j - 1]);
    }

    private boolean checkRight(int i, int j, int color) {
        return(j + 1 < width - 1 && color == colors[i][j + 1] && !flags[i][j + 1]);
    }

    private boolean checkUp(int i, int j, int color) {
        return(i - 1 > 0 && color == colors[i - 1][j] && !flags[i - 1][j]);
    }

    private boolean checkDown(int i, int j, int color) {
        return(i + 1 < height - 1 && color == colors[i + 1][j] && !flags[i + 1][j]);
    }

}
