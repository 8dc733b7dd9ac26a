package selberel.colorslide.game.board;

/**
 * Board size in cells, the edge rows and columns included.
 */
public class BoardConfig {

    private int width;
    private int height;

    /**
     * A 4 x 4 playable area takes a 6 x 6 config.
     */
    public BoardConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
