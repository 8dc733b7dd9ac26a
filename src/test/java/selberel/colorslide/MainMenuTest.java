/*
 * Checks Main's menu screen through GameDriver: the starting high scores and custom size, the
 * limits of the size buttons, the help page and its back path. It also checks that recreating the
 * activity brings back the menu, help, a running game and its game-over screen.
 */
package selberel.colorslide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selberel.colorslide.GameDriver.click;
import static selberel.colorslide.GameDriver.colors;
import static selberel.colorslide.GameDriver.idle;
import static selberel.colorslide.GameDriver.layOutRedTrio;
import static selberel.colorslide.GameDriver.playToGameOver;
import static selberel.colorslide.GameDriver.shown;
import static selberel.colorslide.GameDriver.startApp;
import static selberel.colorslide.GameDriver.swipe;
import static selberel.colorslide.GameDriver.text;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import selberel.colorslide.util.Color;

import dradafen.colorslide.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void startShowsHighScoresAndCustomSizeAndBackLeaves() {
        Main main = startApp();
        for (int id : new int[] {R.id.easy_highscore, R.id.classic_highscore, R.id.hard_highscore, R.id.custom_highscore}) {
            assertEquals("0", text(main, id));
        }
        assertEquals("6", text(main, R.id.width));
        assertEquals("6", text(main, R.id.height));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void customSizeStaysWithinThreeToThirteenAndSizesTheCustomGame() {
        Main main = startApp();
        // Four presses from the default 6 would reach 2, so a width of 3 shows the lower limit.
        for (int i = 0; i < 4; i++) {
            click(main, "Width -");
        }
        // Eight presses from 6 would reach 14, so a height of 13 shows the upper limit.
        for (int i = 0; i < 8; i++) {
            click(main, "Height +");
        }
        assertEquals("3", text(main, R.id.width));
        assertEquals("13", text(main, R.id.height));
        click(main, "Width +");
        click(main, "Height -");
        assertEquals("4", text(main, R.id.width));
        assertEquals("12", text(main, R.id.height));

        click(main, "Custom");
        LinearLayout board = (LinearLayout) ((ViewGroup) main.findViewById(R.id.game_area)).getChildAt(0);
        // A 4 x 12 custom game builds 12 + 2 = 14 rows of 4 + 2 = 6 cells, because the edge rows
        // and columns are included.
        assertEquals(14, board.getChildCount());
        assertEquals(6, ((ViewGroup) board.getChildAt(0)).getChildCount());
    }

    @Test
    public void helpLoadsItsPageAndBackReturnsToTheMenu() throws Exception {
        Main main = startApp();
        click(main, "Help");
        WebView help = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/help.html", shadowOf(help).getLastLoadedUrl());
        // Opening the asset shows that the loaded page exists among the app's assets, because a
        // missing file would throw here.
        main.getAssets().open("help.html").close();
        main.onBackPressed();
        assertEquals("0", text(main, R.id.easy_highscore));
    }

    @Test
    public void recreateBringsBackTheMenuHelpGameAndGameOver() throws Exception {
        // The activity is built by hand rather than through startApp so that the same controller
        // can be recreated, and the stored flag still has to be reset first.
        TemporaryData.setSet(false);
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        controller.recreate();
        assertEquals("6", text(controller.get(), R.id.width));

        click(controller.get(), "Help");
        controller.recreate();
        assertTrue(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0) instanceof WebView);

        controller.get().onBackPressed();
        click(controller.get(), "Classic 4 x 4");
        int[][] c = colors(controller.get());
        layOutRedTrio(c);
        swipe(controller.get(), 0, -150);
        // A change made after the swipe and before recreation must reappear on screen, which shows
        // that the new activity paints the kept board rather than a fresh one.
        c[1][1] = Color.VIOLET;
        String score = text(controller.get(), R.id.currentscore);
        controller.recreate();
        // Runs the posts queued by the new activity, after which the board cells are painted.
        idle(0);
        Main main = controller.get();
        assertEquals(Color.VIOLET, shown(main, 1, 1));
        // c[0][3] is a top edge cell, so the edge colors must survive recreation as well.
        assertEquals(c[0][3], shown(main, 0, 3));
        assertEquals(score, text(main, R.id.currentscore));

        playToGameOver(main);
        score = text(main, R.id.score);
        controller.recreate();
        // The game-over screen keeps its score across recreation, and Menu then shows that score
        // as the Classic best.
        assertEquals(score, text(controller.get(), R.id.score));
        click(controller.get(), "Menu");
        assertEquals(score, text(controller.get(), R.id.classic_highscore));
    }
}
