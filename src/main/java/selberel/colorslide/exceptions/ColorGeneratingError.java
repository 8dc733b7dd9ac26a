/*
 * Unchecked error carrying the number that could not become a random colour.
 */
package selberel.colorslide.exceptions;

/**
 * Generating random color problems.
 */
public class ColorGeneratingError extends RuntimeException {

    public ColorGeneratingError(int number) {
        super("Invalid number when generatin random color: " + number);
    }
}
