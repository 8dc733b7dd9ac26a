/*
 * Builds one horizontal row of board views. Inner rows put side bars around the playing cells, and
 * margin rows put corners around horizontal bars. Width and height come from the static ColorSlide
 * board config, not from the caller, so row length and ids follow that config.
 */
package selberel.colorslide.game.board.factory;

import android.widget.LinearLayout;

import selberel.colorslide.game.ColorSlide;

public class BoardRowFactory {

    private BoardRowFactory() {}

    public static LinearLayout createRow(int row) {
        LinearLayout boardRow = LinearLayoutFactory.getHorizontalLinearLayout();
        // Columns 0 and width - 1 form the frame and columns 1 to width - 2 are cells, so width 6
        // yields 4 cells per row.
        final int width = ColorSlide.getBoardConfig().getWidth();
        final int height = ColorSlide.getBoardConfig().getHeight();
        boardRow.addView(BoardViewFactory.getVerticalView(row, 0, width, height));
        for(int column = 1; column < width - 1; column++)
            boardRow.addView(BoardViewFactory.getMiddleView(row, column, width, height));
        boardRow.addView(BoardViewFactory.getVerticalView(row, width - 1, width, height));
        return boardRow;
    }

    public static LinearLayout createMarginRow(int row) {
        LinearLayout boardRow = LinearLayoutFactory.getHorizontalLinearLayout();
        final int width = ColorSlide.getBoardConfig().getWidth();
        final int height = ColorSlide.getBoardConfig().getHeight();
        // Margin rows split the columns the same way, with corners at both ends and horizontal
        // bars in between, so they line up with the inner rows.
        boardRow.addView(BoardViewFactory.getCornerView(row, 0, width, height));
        for(int column = 1; column < width - 1; column++)
            boardRow.addView(BoardViewFactory.getHorizontalView(row, column, width, height));
        boardRow.addView(BoardViewFactory.getCornerView(row, width - 1, width, height));
        return boardRow;
    }
}
