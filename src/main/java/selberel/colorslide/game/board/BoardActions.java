/*
 * Coordinates every change to one board: a mover and a creator are built over the same board's
 * color array. A swipe first shifts colors into neutral inner cells, then refills the edge that
 * was moved away from. Initialisation sets every cell neutral, then fills the four edges in turn.
 */
package selberel.colorslide.game.board;

import selberel.colorslide.util.Color;

/**
 * This class represents all logic that can be done with board
 * Manage every logic change on circuit
 */
public class BoardActions {

    private Board board;

    private BoardActionsMove boardActionsMove;
    private BoardActionsCreate boardActionsCreate;

    public BoardActions(Board board) {
        this.board = board;
        boardActionsMove   = new BoardActionsMove(board);
        boardActionsCreate = new BoardActionsCreate(board);
    }

    public void initBoardWithColors() {
        boardActionsCreate.clearBoard();
        boardActionsCreate.createTopRow();
        boardActionsCreate.createBottomRow();
        boardActionsCreate.createLeftCollumn();
        boardActionsCreate.createRightCollumn();
    }

    /**
     * Returns false at the first neutral cell found anywhere, edges included, so the game ends
     * only once every cell holds a color.
     */
    public boolean gameOver() {
        int[][] colors = board.getColors();
        for (int[] row : colors) {
            for (int color : row) {
                if(color == Color.neutralColor()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The refill must come after the move: the bottom row is filled only in columns that still
     * have a neutral cell below the top row, and the move is what opens those cells.
     */
    public void swipeUp() {
        boardActionsMove.moveUp();
        boardActionsCreate.createBottomRow();
    }

    public void swipeDown() {
        boardActionsMove.moveDown();
        boardActionsCreate.createTopRow();
    }

    public void swipeLeft() {
        boardActionsMove.moveLeft();
        boardActionsCreate.createRightCollumn();
    }

    public void swipeRight() {
        boardActionsMove.moveRight();
        boardActionsCreate.createLeftCollumn();
    }

}
