/*
 * Score keeps static state, so tracking is restarted first. Three cells within a second score 16,
 * double 2^3; twelve add only 2048; after a second, three add 8.
 */
package selberel.colorslide.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreTest {

    @Test
    public void aClearScoresTwoToTheCountDoubledWhenQuickAndCapped() throws InterruptedException {
        Score.startScoreTracking();
        Score.addScore(3);
        assertEquals(16, Score.getScore());
        Score.addScore(12);
        assertEquals(16 + 2048, Score.getScore());
        Thread.sleep(1001);
        Score.addScore(3);
        assertEquals(16 + 2048 + 8, Score.getScore());
    }
}
