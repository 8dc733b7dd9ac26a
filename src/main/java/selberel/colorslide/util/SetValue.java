/*
 * Writes a number or a string into the TextView with the given id. The int form converts with
 * Integer.toString, and the cast fails if the id belongs to a view that is not a TextView.
 */
package selberel.colorslide.util;

public class SetValue {

    private SetValue() {}

    public static class TextView {

        private TextView() {}

        public static void setText(int id, int value) {
            setText(id, Integer.toString(value));
        }

        public static void setText(int id, String value) {
            android.widget.TextView textView = (android.widget.TextView) ViewFinder.findView(id);
            textView.setText(value);
        }

    }
}
