package selberel.colorslide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;

import selberel.colorslide.game.ColorSlide;
import selberel.colorslide.game.board.Board;
import selberel.colorslide.util.Color;

import dradafen.colorslide.R;

/**
 * Drives Main as a player would: start, clicks, touch swipes, and the main looper's posts.
 */
public final class GameDriver {

    private GameDriver() {}

    /** A fresh start of the app: forgets what an earlier test's onDestroy left behind. */
    public static Main startApp() {
        TemporaryData.setSet(false);
        return Robolectric.setupActivity(Main.class);
    }

    /** Starts the app and the game of that button; the custom button is the one with no id. */
    public static Main startGame(int buttonId) {
        Main main = startApp();
        if (buttonId == 0) {
            click(main, "Custom");
        } else {
            main.findViewById(buttonId).performClick();
            // Runs what the click posted before the caller looks at the screen.
            idle(0);
        }
        return main;
    }

    /** Clicks the button that carries this word. */
    public static void click(Main main, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the word, ignoring case; with several matches the
        // first is clicked, and with none this throws.
        main.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(0);
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by millis, running every post due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The color painted on the board cell at row, column. */
    public static int shown(Main main, int row, int column) {
        int width = ColorSlide.getBoardConfig().getWidth();
        // Cell ids are row * width + column, with width counting the edges: on a 6-wide board, row
        // 1 column 1 is 7.
        return ((ColorDrawable) main.findViewById(row * width + column).getBackground()).getColor();
    }

    /** The live colors of the running game's board, to lay out a known position. */
    public static int[][] colors(Main main) throws ReflectiveOperationException {
        // These private fields are read by name, so renaming game in Main or board in ColorSlide
        // breaks this.
        Field game = Main.class.getDeclaredField("game");
        game.setAccessible(true);
        Field board = ColorSlide.class.getDeclaredField("board");
        board.setAccessible(true);
        return ((Board) board.get(game.get(main))).getColors();
    }

    /** Two reds inside column 2 and a red on the edge below: a swipe up stacks and clears them. */
    public static void layOutRedTrio(int[][] c) {
        int height = c.length;
        // The bottom edge alternates blue and green, with the corners left as they were, so no
        // other red joins the trio.
        for (int j = 1; j < c[0].length - 1; j++) {
            c[height - 1][j] = j % 2 == 0 ? Color.BLUE : Color.GREEN;
        }
        c[height - 3][2] = Color.RED;
        c[height - 2][2] = Color.RED;
        c[height - 1][2] = Color.RED;
    }

    /** Every cell, edges included, colored so that no two touching cells match. */
    public static void fill(int[][] c) {
        int[] palette = {Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW, Color.VIOLET};
        for (int i = 0; i < c.length; i++) {
            for (int j = 0; j < c[i].length; j++) {
                // A step right adds 2 and a step down adds 1, mod 5, so touching cells never
                // match.
                c[i][j] = palette[(i + 2 * j) % 5];
            }
        }
    }

    /** Clears three reds more than a second after the start, past the quick double: 8 points. */
    public static void clearRedTrio(Main main) throws Exception {
        layOutRedTrio(colors(main));
        Thread.sleep(1001);
        swipe(main, 0, -150);
    }

    /** Clears three reds (8 points), fills the board, and swipes on it twice within 500 ms. */
    public static void playToGameOver(Main main) throws Exception {
        clearRedTrio(main);
        fill(colors(main));
        fling(main, 0, -150);
        swipe(main, 0, -150);
    }

    /** A fling, then a second of posts. */
    public static void swipe(Main main, float dx, float dy) {
        fling(main, dx, dy);
        idle(1000);
    }

    /** A finger swipe of dx, dy pixels over 30 ms, sent as touch events. */
    public static void fling(Main main, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = 160, y = 240;
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Three steps 10 ms apart, the last lifting the finger: 150 px in 30 ms is about 5000
        // px/s.
        for (int step = 1; step <= 3; step++) {
            int action = step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            main.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * step, action,
                    x + dx * step / 3, y + dy * step / 3, 0));
        }
    }
}
