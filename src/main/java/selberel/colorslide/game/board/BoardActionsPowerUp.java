/*
 * Applies a power-up that clears every inner cell of a chosen color. deleteByColor proceeds only
 * when storage reports a power-up available and at least one inner cell has that color. It then
 * clears and animates those cells, adds the count to score and stats, marks the power-up used and
 * reports the color to analytics; otherwise a toast names which check failed.
 */
package selberel.colorslide.game.board;

import android.widget.Toast;

import selberel.colorslide.Analytics;
import selberel.colorslide.Main;
import selberel.colorslide.util.Animator;
import selberel.colorslide.util.Color;
import selberel.colorslide.util.Score;
import selberel.colorslide.util.Storage;

public class BoardActionsPowerUp {

    private int width;
    private int height;
    private int[][] colors;

    public BoardActionsPowerUp(Board board) {
        width  = board.getBoardConfig().getWidth();
        height = board.getBoardConfig().getHeight();
        colors = board.getColors();
    }

    public void deleteByColor(int color) {
        if(Storage.PowerUp.isPowerUpAvailable() && howManyColors(color) > 0) {
            removeAllColors(color);
            // Masks off the alpha byte and prints the six RGB hex digits, e.g. 0xFF00FF00 becomes
            // #00FF00.
            Analytics.sendEventPowerUpUsed(String.format("#%06X", 0xFFFFFF & color));
        } else {
            showPowerUpErrorMessage();
        }
    }

    private void showPowerUpErrorMessage() {
        if(!Storage.PowerUp.isPowerUpAvailable()) {
            Toast.makeText(Main.getActivity(),
                    "Power UP not available",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(Main.getActivity(),
                    "Nothing to remove",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void removeAllColors(int color) {
        // Counted before the loop, since clearing the cells would make a later count zero.
        int deletedViews = howManyColors(color);
        for(int i=1; i<height-1; i++) {
            for(int j=1; j<width-1; j++) {
                if(colors[i][j] == color) {
                    colors[i][j] = Color.neutralColor();
                    Animator.scale(width * i + j, 100L, 0.0F);
                }
            }
        }
        Score.addScore(deletedViews);
        Storage.DeletedViewsStats.addDeletedViews(deletedViews, color);
        Storage.PowerUp.powerUpWasUsed();
    }

    private int howManyColors(int color) {
        int number = 0;
        for(int i=1; i<height-1; i++) {
            for(int j=1; j<width-1; j++) {
                if(colors[i][j] == color)
                    number++;
            }
        }
        return number;
    }

}
