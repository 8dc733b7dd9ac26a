package selberel.colorslide.exceptions;

/**
 * If game mode can not be recognized or it is not supported.
 */
public class InvalidLeaderboard extends RuntimeException {

    public InvalidLeaderboard(String gameMode) {
        // This is thrown with the game mode that has no matching leaderboard.
        super("This is an invalid leaderboard: " + gameMode);
    }
}
