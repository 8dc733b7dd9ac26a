/*
 * Copies every cell's color, edges included, onto the background of the view whose id is its
 * row-major index i * width + j, looked up in the main activity.
 */
package selberel.colorslide.game.board;

import android.view.View;

import selberel.colorslide.Main;

/**
 * Class need only to paint board on screen
 */
public class BoardPainter {

    private BoardPainter() {}

    public static void paintBoard(Board board) {
        int[][] colors = board.getColors();
        int width = board.getBoardConfig().getWidth();
        int height = board.getBoardConfig().getHeight();
        for(int i=0; i<height; i++) {
            for(int j=0; j<width; j++) {
                View view = Main.getActivity().findViewById(i * width + j);
                view.setBackgroundColor(colors[i][j]);
            }
        }
    }

}
