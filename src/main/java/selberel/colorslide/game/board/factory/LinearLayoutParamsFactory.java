/*
 * Supplies wrap-content layout params, creating a new object on every call so that no two layouts
 * share one params instance.
 */
package selberel.colorslide.game.board.factory;

import android.widget.LinearLayout;

public class LinearLayoutParamsFactory {

    private LinearLayoutParamsFactory() {}

    public static LinearLayout.LayoutParams getParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

}
