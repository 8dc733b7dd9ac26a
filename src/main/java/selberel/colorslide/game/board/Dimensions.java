/*
 * Derives one cell size from the game area's measured pixel size so that the grid fits both ways,
 * keeping it in a static field that stays 0.0 until calculateSize runs.
 */
package selberel.colorslide.game.board;

import android.widget.LinearLayout;

import selberel.colorslide.Main;
import selberel.colorslide.game.ColorSlide;

import dradafen.colorslide.R;

/**
 * Class responsible for calculating size of views from the game area
 */
public abstract class Dimensions {

    private static double defaultSize;

    private Dimensions(){}

    public static void calculateSize() {
        int width  = ColorSlide.getBoardConfig().getWidth();
        int height = ColorSlide.getBoardConfig().getHeight();
        LinearLayout gameArea = Main.getActivity().findViewById(R.id.game_area);

        double tmpWidth  = gameArea.getWidth();
        double tmpHeight = gameArea.getHeight();

        // Each dimension reserves an extra fifth of the cell count by integer division, e.g. width
        // 7 divides by 7 / 5 + 7 = 8; the smaller of the two results is kept.
        tmpWidth /= (width / 5 + width);
        tmpHeight /= (height / 5 + height);

        defaultSize = tmpWidth < tmpHeight ? tmpWidth : tmpHeight;
    }

    public static double getDefaultSize() {
        return defaultSize;
    }
}
