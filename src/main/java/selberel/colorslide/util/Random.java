/*
 * Returns a uniform int from 1 to range inclusive; range must be positive.
 */
package selberel.colorslide.util;

public final class Random {

    private Random() {}

    public static int getRandomInt(int range) {
        java.util.Random r = new java.util.Random();
        return r.nextInt(range) + 1;
    }

}
