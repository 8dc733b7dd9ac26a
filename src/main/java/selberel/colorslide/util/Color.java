/*
 * Holds the ARGB colors of the game and picks a random one of the five playable colors;
 * randomColor never returns NEUTRAL.
 */
package selberel.colorslide.util;

import selberel.colorslide.exceptions.ColorGeneratingError;

public final class Color {

    public static final int RED = 0xffbb5050;
    public static final int BLUE = 0xff5050bb;
    public static final int GREEN = 0xff50bb50;
    public static final int YELLOW = 0xffdddd30;
    public static final int VIOLET = 0xffaa60bb;
    public static final int NEUTRAL = 0xffCCCCCC;

    private static final int NUMBER_OF_COLORS = 5;
    private static final int[] COLORS = {BLUE, RED, GREEN, YELLOW, VIOLET};

    private Color() {}

    public static int randomColor() {
        // getRandomInt(5) returns 1 to 5, and randomNumber - 1 maps that onto indexes 0 to 4, so a
        // roll of 3 picks GREEN.
        int randomNumber = Random.getRandomInt(NUMBER_OF_COLORS);
        if(randomNumber > COLORS.length)
             throw new ColorGeneratingError(randomNumber); // check that the index lies within COLORS
        else
            return COLORS[randomNumber - 1];
    }

    public static int neutralColor() {
        return NEUTRAL;
    }
}
