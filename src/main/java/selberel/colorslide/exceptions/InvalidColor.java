/*
 * Unchecked error naming an int that is not a valid colour.
 */
package selberel.colorslide.exceptions;

/**
 * Not valid color exception.
 */
public class InvalidColor extends RuntimeException {

    public InvalidColor(int color) {
        super("This is an invalid color: " + Integer.toString(color));
    }
}
