/*
 * Creates single board views whose size, alpha and id depend on their place in the frame. Each
 * getter computes its id from row and column, takes its sizes from Dimensions.getDefaultSize(),
 * and hands everything to createView. createView builds the view on Main.getActivity(), so that
 * must already be set.
 */
package selberel.colorslide.game.board.factory;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import selberel.colorslide.Main;
import selberel.colorslide.game.board.Dimensions;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BoardViewFactory {

    private BoardViewFactory() {}

    public static View getCornerView(int row, int column, int width, int height) {
        // Ids run row by row: with width 6, row 2 column 3 gets 3 + 2 * 6 = 15, so each position
        // on the board gets a distinct id.
        int viewId = column + row * width;
        int defaultViewSize = (int)Dimensions.getDefaultSize();
        int viewWidth, viewHeight;
        // A corner is a square a quarter of the default size: a default size of 100 gives 25 by 25
        // with margins of 10. Alpha 0 makes it invisible.
        viewWidth = viewHeight = defaultViewSize / 4;
        int margins = defaultViewSize / 10;
        return createView(viewId, viewWidth, viewHeight, margins, 0f);
    }

    public static View getMiddleView(int row, int column, int width, int height) {
        int viewId = column + row * width;
        int defaultViewSize = (int)Dimensions.getDefaultSize();
        int viewWidth, viewHeight;
        viewWidth = viewHeight = defaultViewSize;
        int margins = defaultViewSize / 10;
        // Playing cells are full size and fully opaque.
        return createView(viewId, viewWidth, viewHeight, margins, 1f);
    }

    public static View getVerticalView(int row, int column, int width, int height) {
        int viewId = column + row * width;
        int defaultViewSize = (int)Dimensions.getDefaultSize();
        int viewWidth, viewHeight;
        viewWidth = defaultViewSize / 4;
        viewHeight = defaultViewSize;
        int margins = defaultViewSize / 10;
        // Side bars are a quarter wide, full height and half transparent, so they match the height
        // of the cells in their row.
        return createView(viewId, viewWidth, viewHeight, margins, 0.5f);
    }

    public static View getHorizontalView(int row, int column, int width, int height) {
        int viewId = column + row * width;
        int defaultViewSize = (int)Dimensions.getDefaultSize();
        int viewWidth, viewHeight;
        viewWidth = defaultViewSize;
        viewHeight = defaultViewSize / 4;
        int margins = defaultViewSize / 10;
        // Top and bottom bars swap the side bar sizes (full width, quarter height), so they match
        // the width of the cells in their column.
        return createView(viewId, viewWidth, viewHeight, margins, 0.5f);
    }

    private static View createView(int viewId, int viewWidth, int viewHeight, int margins, float alpha)
    {
        View boardView = new View(Main.getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
        layoutParams.setMargins(margins, margins, margins, margins);
        boardView.setLayoutParams(layoutParams);
        boardView.setId(viewId);
        // setAlpha exists only from API 11 onward, so on older versions the views keep full
        // opacity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            boardView.setAlpha(alpha);
        return boardView;
    }
}
