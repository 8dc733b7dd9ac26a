/*
 * Creates empty linear layouts for the board: a vertical one that holds rows and horizontal ones
 * that hold views. Each gets fresh wrap-content params from LinearLayoutParamsFactory and is built
 * on Main.getActivity(), which must be set first.
 */
package selberel.colorslide.game.board.factory;

import android.widget.LinearLayout;

import selberel.colorslide.Main;

public class LinearLayoutFactory {

    private LinearLayoutFactory() {}

    public static LinearLayout getVerticalLinearLayout() {
        LinearLayout board = new LinearLayout(Main.getActivity());
        board.setLayoutParams(LinearLayoutParamsFactory.getParams());
        board.setOrientation(LinearLayout.VERTICAL);
        return board;
    }

    public static LinearLayout getHorizontalLinearLayout() {
        LinearLayout board = new LinearLayout(Main.getActivity());
        board.setLayoutParams(LinearLayoutParamsFactory.getParams());
        board.setOrientation(LinearLayout.HORIZONTAL);
        return board;
    }
}
