/*
 * Feeds FlingDetector pairs of touch events together with their velocities, and records in order,
 * in a string, which swipe callback each fling reaches.
 */
package selberel.colorslide.util;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlingDetectorTest {

    private final StringBuilder swipes = new StringBuilder();

    private final FlingDetector detector = new FlingDetector() {
        @Override
        public void swipeUp() {
            swipes.append("up ");
        }

        @Override
        public void swipeDown() {
            swipes.append("down ");
        }

        @Override
        public void swipeLeft() {
            swipes.append("left ");
        }

        @Override
        public void swipeRight() {
            swipes.append("right ");
        }
    };

    private void fling(float x1, float y1, float x2, float y2, float velocityX, float velocityY) {
        detector.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0),
                MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x2, y2, 0), velocityX, velocityY);
    }

    @Test
    public void theFasterAxisPastTheMinimumVelocityPicksTheDirection() {
        // The first four flings each have one axis much faster, 2000 against 300 pixels per
        // second, and give up, down, left and right in that order.
        fling(100, 300, 110, 100, 300, -2000);
        fling(100, 100, 90, 300, -300, 2000);
        fling(300, 100, 100, 120, -2000, 300);
        fling(100, 100, 300, 90, 2000, -300);
        // Flings of 150 and 199 pixels per second call nothing, so the minimum velocity lies above
        // 199.
        fling(100, 300, 100, 290, 0, -150);
        fling(300, 100, 290, 100, -199, 0);
        assertEquals("up down left right ", swipes.toString());
    }
}
