/*
 * Builds the whole board as a vertical stack of rows: a margin row on top, an inner row for each
 * index in between, and a margin row at the bottom, each made by BoardRowFactory.
 */
package selberel.colorslide.game.board.factory;

import android.widget.LinearLayout;

import selberel.colorslide.game.board.BoardConfig;

public class BoardFactory {

    private BoardFactory() {}

    public static LinearLayout createGameBoard(BoardConfig boardConfig) {
        int height = boardConfig.getHeight();

        LinearLayout board = LinearLayoutFactory.getVerticalLinearLayout();
        board.addView(BoardRowFactory.createMarginRow(0));
        // For height 6, rows 1 to 4 are inner rows, and each row index also feeds the view ids.
        for(int row = 1; row < height - 1; row++)
            board.addView(BoardRowFactory.createRow(row));
        board.addView(BoardRowFactory.createMarginRow(height - 1));
        return board;
    }

}
