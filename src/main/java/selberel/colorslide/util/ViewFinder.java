/*
 * Looks up a view by id in the current activity and returns null when none matches.
 */
package selberel.colorslide.util;

import android.view.View;

import selberel.colorslide.Main;

public class ViewFinder {

    private ViewFinder() {}

    public static View findView(int id) {
        return Main.getActivity().findViewById(id);
    }
}
