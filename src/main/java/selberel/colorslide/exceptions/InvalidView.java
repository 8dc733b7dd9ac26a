/*
 * Thrown by Main.removePowerUp for a view that is not a colour button.
 */
package selberel.colorslide.exceptions;

import android.view.View;

public class InvalidView extends RuntimeException {

    public InvalidView(View view) {
        super("Wrong method called by this view: " + view);
    }

}
