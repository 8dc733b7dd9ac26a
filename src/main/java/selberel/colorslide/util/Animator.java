/*
 * Runs entry animations on views found by id. Each method first sets a start value, then animates
 * it back to 1 over the given number of milliseconds. The id must match a view in the current
 * activity; otherwise findView returns null and the call fails.
 */
package selberel.colorslide.util;

import android.view.View;

public class Animator {

    private Animator() {
    }

    public static void fadeIn(int id, long duration) {
        View v = ViewFinder.findView(id);
        v.setAlpha(0);
        // Setting the listener to null drops any listener left on this view's animator by an
        // earlier call.
        v.animate()
                .alpha(1)
                .setDuration(duration)
                .setListener(null);
    }

    public static void scaleY(int id,final long duration, float from) {
        final View v = ViewFinder.findView(id);
        v.setScaleY(from);
        v.animate()
                .scaleY(1)
                .setDuration(duration)
                .setListener(null);
    }

    public static void scaleX(int id,final long duration, float from) {
        final View v = ViewFinder.findView(id);
        v.setScaleX(from);
        v.animate()
                .scaleX(1)
                .setDuration(duration)
                .setListener(null);
    }

    /**
     * Both axes start from the same value, so with a start of 0.5 the view grows from half to full
     * size.
     */
    public static void scale(int id,final long duration, float from) {
        final View v = ViewFinder.findView(id);
        v.setScaleX(from);
        v.setScaleY(from);
        v.animate()
                .scaleY(1)
                .scaleX(1)
                .setDuration(duration)
                .setListener(null);
    }
}
