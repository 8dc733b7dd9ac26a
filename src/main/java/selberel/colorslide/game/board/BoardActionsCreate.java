/*
 * Writes colors into the board's shared array. clearBoard sets every cell neutral, and each create
 * method puts a random color on one edge cell per row or column. It does so only where that row or
 * column still holds a neutral cell somewhere other than the opposite edge.
 */
package selberel.colorslide.game.board;

import selberel.colorslide.util.Color;

/**
 * Class that handles functions that are responsible
 * for creating new colors on the board
 */
public class BoardActionsCreate {

    private int width;
    private int height;
    /**
     * This is the same array object the Board returns, so writes here change the board directly;
     * width and height are read only once, at construction.
     */
    private int[][] colors;

    public BoardActionsCreate(Board board) {
        width  = board.getBoardConfig().getWidth();
        height = board.getBoardConfig().getHeight();
        colors = board.getColors();
    }

    public void clearBoard() {
        for(int i=0; i<height; i++) {
            for(int j=0; j<width; j++) {
                setNeutralColor(i, j);
            }
        }
    }

    public void createRightCollumn() {
        for(int i = 0; i < height; i++) {
            // The check covers columns 1 to width-1, including the right edge itself. A row whose
            // only neutral cell is at the right edge still gets it filled, while a row with no
            // neutral cell is left as it is.
            if(canRowMoveLeft(i)) {
                setRandomColor(i, width - 1);
            }
        }
    }

    public void createLeftCollumn() {
        for(int i=0; i<height; i++) {
            if(canRowMoveRight(i)) {
                setRandomColor(i, 0);
            }
        }
    }

    public void createBottomRow() {
        for(int i=0; i<width; i++) {
            if(canCollumMoveUp(i)) {
                setRandomColor(height - 1, i);
            }
        }
    }

    public void createTopRow() {
        for(int i=0; i<width; i++) {
            if(canCollumMoveDown(i)) {
                setRandomColor(0, i);
            }
        }
    }

    /**
     * Scans columns 0 to width-2, skipping the right edge, and stops at the first neutral cell;
     * with width 1 the loop never runs and the result is false.
     */
    private boolean canRowMoveRight(int i) {
        boolean canMove = false;
        for(int j = 0; j < width - 1; j++) {
            if (colors[i][j] == Color.neutralColor()) {
                canMove = true;
                break;
            }
        }
        return canMove;
    }

    private boolean canRowMoveLeft(int i) {
        boolean canMove = false;
        for(int j = 1; j < width; j++) {
            if (colors[i][j] == Color.neutralColor()) {
                canMove = true;
                break;
            }
        }
        return canMove;
    }

    private boolean canCollumMoveUp(int j) {
        boolean canMove = false;
        for(int i = 1; i < height; i++) {
            if (colors[i][j] == Color.neutralColor()) {
                canMove = true;
                break;
            }
        }
        return canMove;
    }

    private boolean canCollumMoveDown(int j) {
        boolean canMove = false;
        for(int i = 0; i < height - 1; i++) {
            if (colors[i][j] == Color.neutralColor()) {
                canMove = true;
                break;
            }
        }
        return canMove;
    }

    private void setRandomColor(int i, int j) {
        colors[i][j] = Color.randomColor();
    }

    private void setNeutralColor(int i, int j) {
        colors[i][j] = Color.neutralColor();
    }

}
