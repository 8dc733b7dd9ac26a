package selberel.colorslide.game;

import android.os.Handler;
import android.view.GestureDetector;
import android.widget.LinearLayout;

import selberel.colorslide.Analytics;
import selberel.colorslide.Main;
import selberel.colorslide.game.board.Board;
import selberel.colorslide.game.board.BoardActions;
import selberel.colorslide.game.board.BoardActionsMinimize;
import selberel.colorslide.game.board.BoardActionsPowerUp;
import selberel.colorslide.game.board.BoardConfig;
import selberel.colorslide.game.board.BoardPainter;
import selberel.colorslide.game.board.Dimensions;
import selberel.colorslide.game.board.factory.BoardFactory;
import selberel.colorslide.util.FlingDetector;
import selberel.colorslide.util.Score;
import selberel.colorslide.util.SetValue;
import selberel.colorslide.util.Storage;

import dradafen.colorslide.R;

import com.google.android.gms.games.Games;

/**
 * Here is controled the board, game events, also top buttons like
 * Save Score and PowerUp.
 */
public class ColorSlide extends FlingDetector {

    private Board board;
    private BoardActions boardActions;
    private BoardActionsMinimize boardActionsMinimize;
    private BoardActionsPowerUp boardActionsPowerUp;
    private GestureDetector gesture;
    /**
     * The config is static so getBoardConfig works without an instance. Each new ColorSlide
     * replaces it.
     */
    private static BoardConfig boardConfig;

    public ColorSlide(int gameWidth, int gameHeight) {
        //  one extra row/column on every side
        boardConfig = new BoardConfig(gameWidth + 2, gameHeight + 2);
        board = new Board(boardConfig);
        boardActions = new BoardActions(board);
        boardActionsMinimize = new BoardActionsMinimize(board);
        boardActionsPowerUp = new BoardActionsPowerUp(board);
        gesture = new GestureDetector(Main.getActivity(), this);
    }

    public GestureDetector getGesture() {
        return gesture;
    }
    public static BoardConfig getBoardConfig() {
        return boardConfig;
    }

    /**
     * Starts the game.
     */
    public void start() {
        setBaseLayout();
        // initGame is posted so it runs after the new content view is in place and game_area can
        // be found.
        new Handler().post(initGame);
        // The 2 border cells are subtracted so analytics reports the playable size; for example, a
        // config width of 6 is reported as 4.
        Analytics.sendViewGame(boardConfig.getWidth() - 2, boardConfig.getHeight() - 2);
        Analytics.sendEventGameStarted(boardConfig.getWidth() - 2, boardConfig.getHeight() - 2);
    }

    /**
     * Restarts the game.
     */
    public void restart() {
        setBaseLayout();
        new Handler().post(initGame);
        Analytics.sendViewGame(boardConfig.getWidth() - 2, boardConfig.getHeight() - 2);
        Analytics.sendEventRestartGame(boardConfig.getWidth() - 2, boardConfig.getHeight() - 2);
    }

    /**
     * On orientation change.
     */
    public void resume() {
        setBaseLayout();
        // Resuming skips color initialization, so the existing board is only re-added and
        // repainted.
        new Handler().post(resume);
    }
    
    @Override
    public void swipeUp() {
        boardActions.swipeUp();
    }

    @Override
    public void swipeDown() {
        boardActions.swipeDown();
    }

    @Override
    public void swipeLeft() {
        boardActions.swipeLeft();
    }

    @Override
    public void swipeRight() {
        boardActions.swipeRight();
    }

    /**
     * Here we check for the game over, we minimize the board, we paint it, we update
     * any possible score and powerups.
     */
    @Override
    public void afterSwipe() {
        // The board is painted before minimizing and repainted 200 ms later, so the change is
        // visible. The game over check runs at 500 ms, after that repaint.
        BoardPainter.paintBoard(board);
        boardActionsMinimize.minimize();
        new Handler().postDelayed(delayedPaint, 200);
        updateScoreAndPowerUPs();
        new Handler().postDelayed(delayedGameOverCheck, 500);
    }

    /**
     * PowerUp used. Delete all cells that have the color passed.
     * @param color
     */
    public void removePowerUp(int color) {
        boardActionsPowerUp.deleteByColor(color);
        BoardPainter.paintBoard(board);
        updateScoreAndPowerUPs();
    }

    /**
     * This runnable is called after minimizing the board so we can see the animation.
     */
    private Runnable delayedPaint = new Runnable() {
        @Override
        public void run() {
            // Once the game is over, or the player has left the game screen, the delayed repaint
            // is skipped.
            if (!boardActions.gameOver() && Main.getGameState() == 1) {
                BoardPainter.paintBoard(board);
            }
        }
    };

    /**
     * Runnable that checks for Game Over.
     */
    private Runnable delayedGameOverCheck = new Runnable() {
        @Override
        public void run() {
            // A check that finds the game over screen already shown (state 2) is skipped, so a
            // second swipe within the 500 ms ends the game once.
            if (boardActions.gameOver() && Main.getGameState() != 2) {
                // The score is saved before the game over screen reads it.
                Score.saveScore();
                gameOver();
            }
        }
    };

    /**
     * This is a simple Runnable that is posted and initializate the game.
     */
    private Runnable initGame = new Runnable() {
        @Override
        public void run() {
            initGame();
        }
    };

    /**
     * Initialize the game.
     * Have the board, colors, and score tracking.
     */
    private void initGame() {
        addBoardLayout();
        boardActions.initBoardWithColors();
        BoardPainter.paintBoard(board);
        Score.startScoreTracking();
        updateScoreAndPowerUPs();
    }

    /**
     * Add the board to the base ColorSlide game layout.
     */
    private void addBoardLayout() {
        // Sizes are computed before the board view is built from them.
        Dimensions.calculateSize();
        LinearLayout gameArea = Main.getActivity().findViewById(R.id.game_area);
        gameArea.addView(BoardFactory.createGameBoard(boardConfig));
    }

    /**
     * This runnable restores the game after the orientation has changed.
     */
    private Runnable resume = new Runnable() {
        @Override
        public void run() {
            addBoardLayout();
            BoardPainter.paintBoard(board);
            updateScoreAndPowerUPs();
        }
    };

    /**
     * Here we set the layout for the basic game layout.
     */
    private void setBaseLayout() {
        Main.getActivity().setContentView(R.layout.game);
    }

    /**
     * Updates the current score and the possible PowerUps if there are any.
     */
    private void updateScoreAndPowerUPs() {
        SetValue.TextView.setText(R.id.currentscore, Score.getScore());
        SetValue.TextView.setText(R.id.powerups, Storage.PowerUp.getAvailablePowerUps());
    }

    /**
     * When game is over
     */
    public void gameOver() {
        showGameOver();
        updateAchievments();
    }

    /**
     * Show the game over screen.
     */
    public void showGameOver() {
        // State 2 lets onCreate show this screen again after a rotation.
        Main.setGameState(2);
        Main.getActivity().setContentView(R.layout.game_over);
        SetValue.TextView.setText(R.id.score, Score.getScore());
        Analytics.sendViewGameOver();
    }

    /**
     * Increments the achivments after each game.
     */
    private  void updateAchievments() {
        // Increments are sent only when signed in. Each finished game adds one step toward every
        // play-count achievement.
        if (Main.isUserSignedIn()) {
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_3_games), 1);
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_5_games), 1);
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_10_games), 1);
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_50_games), 1);
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_100_games), 1);
            Games.Achievements.increment(Main.getStaticApiClient(), Main.getActivity().getResources()
                    .getString(R.string.achievement_play_me_master), 1);
        }
    }
}
