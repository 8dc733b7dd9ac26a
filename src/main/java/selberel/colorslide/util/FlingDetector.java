/*
 * Turns fling gestures into four swipe hooks for subclasses to override, all empty by default.
 * onFling picks the axis with the larger speed and ignores flings at or below 200 on that axis. It
 * then calls beforeSwipe, one direction hook and afterSwipe, in that order.
 */
package selberel.colorslide.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class FlingDetector extends GestureDetector.SimpleOnGestureListener {

    private final static double MIN_VELOCITY = 200.0;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Equal speeds on both axes count as horizontal.
        if(Math.abs(velocityY) > Math.abs(velocityX)) { // if swipe verticaly
            if(Math.abs(velocityY) > MIN_VELOCITY)
                verticalFling(e1,e2);
        } else if(Math.abs(velocityX) > MIN_VELOCITY)
            horizontalFling(e1,e2);
        // Returns true even when no swipe fired, so every fling is reported as handled.
        return true;
    }

    private void verticalFling(MotionEvent e1, MotionEvent e2) {
        beforeSwipe();
        // Direction comes from the start and end positions, not from the sign of the velocity:
        // ending above the start means up.
        if (e1.getY() > e2.getY())
            swipeUp();
        else
            swipeDown();
        afterSwipe();
    }

    private void horizontalFling(MotionEvent e1, MotionEvent e2) {
        beforeSwipe();
        if (e1.getX() > e2.getX())
            swipeLeft();
        else
            swipeRight();
        afterSwipe();
    }

    public void beforeSwipe(){}

    public void swipeUp(){}

    public void swipeDown(){}

    public void swipeLeft(){}

    public void swipeRight(){}

    public void afterSwipe(){}
}
