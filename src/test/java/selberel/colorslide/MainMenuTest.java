package selberel.colorslide;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dradafen.colorslide.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void startShowsHighScoresAndCustomSize() {
        Main main = Robolectric.setupActivity(Main.class);
        assertEquals("0", ((TextView) main.findViewById(R.id.easy_highscore)).getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.width)).getText().toString());
    }
}
