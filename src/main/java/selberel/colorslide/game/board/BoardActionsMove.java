/*
 * Slides colors one step into neutral inner cells, writing to the board's shared array and
 * stretching each moved view. Each move scans the inner cells in the swipe direction; when a
 * neutral cell has a colored neighbour on the far side, that color is copied in and the source is
 * set neutral. Because the scan follows the move direction, a color moves at most one cell per
 * call, and edge cells can give colors but never receive them.
 */
package selberel.colorslide.game.board;

import selberel.colorslide.util.Animator;
import selberel.colorslide.util.Color;

/**
 * Class that handles everything related to
 * moving colors on board
 */
public class BoardActionsMove {

    private int width;
    private int height;
    private int[][] colors;

    public BoardActionsMove(Board board) {
        width  = board.getBoardConfig().getWidth();
        height = board.getBoardConfig().getHeight();
        colors = board.getColors();
    }

    public void moveUp() {
        // Scanning from the top means a cell emptied by a move is filled from below later in the
        // same pass, so a colored run shifts up as a whole.
        for(int i=1; i<height-1; i++) {
            for(int j=1; j<width-1; j++) {
                if(canBeMovedUp(i, j)) {
                    swapUp(i, j);
                }
            }
        }
    }

    public void moveDown() {
        // Starts at the last inner row, so colors move only into inner cells, pulling from the top
        // edge.
        for(int i=height-2; i > 0; i--) {
            for(int j=1; j<width-1; j++) {
                if(canBeMovedDown(i, j)) {
                    swapDown(i, j);
                }
            }
        }
    }

    /**
     * Here i is the column and j the row, the reverse of moveUp, which is why the helpers index
     * colors[j][i].
     */
    public void moveLeft() {
        for(int i=1; i<width-1; i++) {
            for(int j=1; j<height-1; j++) {
                if(canBeMovedLeft(i, j)) {
                    swapLeft(i, j);
                }
            }
        }
    }

    public void moveRight() {
        // Starts at the last inner column, so colors move only into inner cells, pulling from the
        // left edge.
        for(int i=width-2; i > 0; i--) {
            for(int j=1; j<height-1; j++) {
                if(canBeMovedRight(i, j)) {
                    swapRight(i, j);
                }
            }
        }
    }

    private boolean canBeMovedUp(int i, int j) {
        return(colors[i][j] == Color.neutralColor() && colors[i + 1][j] != Color.neutralColor());
    }

    private boolean canBeMovedDown(int i, int j) {
        return(colors[i][j] == Color.neutralColor() && colors[i - 1][j] != Color.neutralColor());
    }

    private boolean canBeMovedLeft(int i, int j) {
        return(colors[j][i] == Color.neutralColor() && colors[j][i + 1] != Color.neutralColor());
    }

    private boolean canBeMovedRight(int i, int j) {
        return(colors[j][i] == Color.neutralColor() && colors[j][i - 1] != Color.neutralColor());
    }

    private void swapUp(int i, int j) {
        colors[i][j] = colors[i + 1][j];
        colors[i + 1][j] = Color.neutralColor();
        // The animated view is the destination cell at row-major id width * i + j, not the source
        // cell.
        Animator.scaleY(width * i + j, 100L, 1.5F);
    }

    private void swapDown(int i, int j) {
        colors[i][j] = colors[i - 1][j];
        colors[i - 1][j] = Color.neutralColor();
        Animator.scaleY(width * i + j, 100L, 1.5F);
    }

    private void swapLeft(int i, int j) {
        colors[j][i] = colors[j][i + 1];
        colors[j][i + 1] = Color.neutralColor();
        Animator.scaleX(width * j + i, 100L, 1.5F);
    }

    private void swapRight(int i, int j) {
        colors[j][i] = colors[j][i - 1];
        colors[j][i - 1] = Color.neutralColor();
        Animator.scaleX(width * j + i, 100L, 1.5F);
    }

}
