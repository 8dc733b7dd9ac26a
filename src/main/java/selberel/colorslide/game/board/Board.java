package selberel.colorslide.game.board;

/**
 * This class represent board of clors in the game
 * Holds colors
 * Board configuration
 */
public class Board{

    private BoardConfig boardConfig;
    /**
     * Indexed as colors[row][column], so the outer array has height rows and each row has width
     * cells.
     */
    private int[][] colors;

    public Board(BoardConfig boardConfig) {
        this.boardConfig = boardConfig;
        colors = new int[this.boardConfig.getHeight()][this.boardConfig.getWidth()];
    }

    /**
     * The live array is returned, so the action classes that keep this reference all edit the same
     * board.
     */
    public int[][] getColors() {
        return colors;
    }

    public BoardConfig getBoardConfig() {
        return boardConfig;
    }

}
