/*
 * Runs the app's one activity and switches its content between the main menu, the game, the
 * game-over screen and the help page. It tracks which screen shows in the static gameState: 0
 * menu, 1 playing, 2 game over (set by ColorSlide), 3 help. Layout buttons call the public View
 * methods, which set gameState and hand play to a ColorSlide instance. onDestroy copies the static
 * fields into TemporaryData, so onCreate can tell a recreation from a fresh start and redraw the
 * screen that was showing. ColorSlide and Analytics read the activity, state and sign-in data
 * through the static getters.
 */
package selberel.colorslide;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import selberel.colorslide.exceptions.InvalidView;
import selberel.colorslide.game.ColorSlide;
import selberel.colorslide.playgames.BaseGameActivity;
import selberel.colorslide.util.Color;
import selberel.colorslide.util.SetValue;
import selberel.colorslide.util.Storage;

import dradafen.colorslide.R;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Controls the main views as well as the game logic.
 *
 * This is the starting of the application where the user gets to choose the configuration for his gaming
 * experience.
 *
 */
public class Main extends BaseGameActivity {

    /**
     * Read by onCreate, onTouchEvent, onBackPressed and ColorSlide's delayed runnables; touches
     * reach the game only when it is 1.
     */
    private static Integer gameState = 0;
    private static String gameMode;
    /**
     * Analytics and ColorSlide call getActivity() for their context, so neither may run before
     * onCreate assigns this.
     */
    private static Activity activity;
    private ColorSlide game;
    private static boolean isSignedIn = false;
    /**
     * Stays null until a sign-in succeeds; ColorSlide passes it to the achievements API only while
     * isSignedIn is true.
     */
    private static GoogleApiClient googleApiClient;

    /**
     * On create, check if the device is switching orientation or it is a true Fresh start.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before either branch below, because main(), resume and openHelp all reach code
        // that calls getActivity().
        activity = this;
        boolean isFresh = true;

        // check if this is an orientation change or a fresh new start
        if (TemporaryData.isSet()) {
            // An earlier onDestroy stored a screen, so that screen is restored instead of the
            // menu.
            isFresh = false;
            game = TemporaryData.getGame();
            gameState = TemporaryData.getGameState();
            gameMode = TemporaryData.getGameMode();
        } else {
            // On a fresh start the current static values are copied out; the flag stays false
            // until onDestroy sets it.
            TemporaryData.setGame(game);
            TemporaryData.setGameState(gameState);
            TemporaryData.setGameMode(gameMode);
        }

        // do things when orientation changed or not
        if (isFresh == false) {
            // State 1 rebuilds the board, 2 the game-over layout and 3 the help page; any other
            // value falls back to the menu.
            if (gameState == 1) {
                game.resume();
            } else if (gameState == 2) {
                game.showGameOver();
            } else if (gameState == 3) {
                openHelp(null);
            } else {
                main();
            }
            Analytics.sendEventOrientationChanged();
        } else {
            main();
        }
    }

    /**
     * When Signing In fails.
     */
    @Override
    public void onSignInFailed() {
        // Copies the base class's sign-in status into the static flag that ColorSlide reads
        // through isUserSignedIn().
        isSignedIn = isSignedIn();
    }

    /**
     * When the Sign in is a Success.
     */
    @Override
    public void onSignInSucceeded() {
        googleApiClient = getApiClient();
        isSignedIn = isSignedIn();
    }

    /**
     * When the application is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any destroy, not only a rotation, sets the flag, so the next onCreate restores this
        // screen.
        TemporaryData.setGame(game);
        TemporaryData.setGameState(gameState);
        TemporaryData.setGameMode(gameMode);
        TemporaryData.setSet(true);
    }

    private void updateCustomGamePrefs() {
        SetValue.TextView.setText(R.id.width, Storage.CustomGamePreferences.getWidth());
        SetValue.TextView.setText(R.id.height, Storage.CustomGamePreferences.getHeight());
    }

    private void showScores() {
        SetValue.TextView.setText(R.id.easy_highscore, Storage.Score.getHighScore(Storage.Score.EASY_5X5));
        SetValue.TextView.setText(R.id.classic_highscore, Storage.Score.getHighScore(Storage.Score.CLASSIC_4X4));
        SetValue.TextView.setText(R.id.hard_highscore, Storage.Score.getHighScore(Storage.Score.HARD_3X3));
        SetValue.TextView.setText(R.id.custom_highscore, Storage.Score.getHighScore(Storage.Score.CUSTOM));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only while playing, because the game field is still null before the first launchGame.
        if (gameState == 1)
            game.getGesture().onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the menu; from the game, game over or help it returns
        // to the menu.
        if (gameState == 0)
            super.onBackPressed();
        else {
            main();
        }
    }

    public static String getGameMode() {
        return gameMode;
    }

    public static GoogleApiClient getStaticApiClient() {
        return googleApiClient;
    }
    public static Activity getActivity() {
        return activity;
    }

    public static boolean isUserSignedIn() {
        return isSignedIn;
    }

    public static int getGameState() {
        return gameState;
    }

    public static void setGameState(int gameState) {
        Main.gameState = gameState;
    }

    /**
     * Main menu.
     */
    private void main() {
        // The new layout drops any board or help view, so scores and the custom size are refilled
        // into its fresh text views.
        setContentView(R.layout.activity_main);
        showScores();
        updateCustomGamePrefs();
        // Leaving state 1 makes ColorSlide's pending delayed repaint skip drawing.
        gameState = 0;
        Analytics.sendViewMain();
    }

    /**
     * When clicking on a game mode, launch the game.
     * @param view
     */
    public void launchGame(View view) {
        gameState = 1;
        int width;
        int height;

        switch (view.getId()) {
            case R.id.easy_game:
                height = width = 5;
                gameMode = Storage.Score.EASY_5X5;
                break;
            case R.id.classic_game:
                height = width = 4;
                gameMode = Storage.Score.CLASSIC_4X4;
                break;
            case R.id.hard_game:
                height = width = 3;
                gameMode = Storage.Score.HARD_3X3;
                break;
            // Any view id not listed above uses the stored custom size; e.g. a stored 6 by 4 gives
            // an 8 by 6 board, since ColorSlide adds a border on every side.
            default:
                width = Storage.CustomGamePreferences.getWidth();
                height = Storage.CustomGamePreferences.getHeight();
                gameMode = Storage.Score.CUSTOM;
        }

        game = new ColorSlide(width, height);
        game.start();
    }

    /**
     * Restart the game.
     * @param view
     */
    public void restartGame(View view) {
        // Reuses the existing game and its size, so launchGame must have run first.
        gameState = 1;
        game.restart();
    }

    /**
     * Delete all color on given view/color.
     * @param view
     */
    public void removePowerUp(View view) {
        int color;

        switch (view.getId()) {
            case R.id.red:
                color = Color.RED;
                break;
            case R.id.green:
                color = Color.GREEN;
                break;
            case R.id.yellow:
                color = Color.YELLOW;
                break;
            case R.id.blue:
                color = Color.BLUE;
                break;
            case R.id.violet:
                color = Color.VIOLET;
                break;
            // The layout must wire only these five ids to this handler; any other view throws.
            default:
                throw new InvalidView(view);
        }
        game.removePowerUp(color);
    }

    /**
     * Return to main.
     * @param view
     */
    public void backToMain(View view) {
        // Shares the back-button logic, so in state 0 this closes the activity.
        onBackPressed();
    }

    /**
     * Launch Play Games leaderboards.
     * @param view
     */
    public void playGamesLeaderboards(View view) {
        // Without sign-in the tap starts sign-in instead, and the user taps again once it
        // succeeds.
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.
                    getAllLeaderboardsIntent(getApiClient()),
                    42);
        } else {
            beginUserInitiatedSignIn();
        }
    }

    /**
     * Launch Play Games achievments.
     * @param view
     */
    public void playGamesAchievments(View view) {
        if (isSignedIn()) {
            startActivityForResult(Games.Achievements.
                    getAchievementsIntent(getApiClient()),
                    21);
        } else {
            beginUserInitiatedSignIn();
        }
    }

    /**
     * Show help menu.
     * @param view
     */
    public void openHelp(View view) {
        // The view argument is unused, which lets onCreate pass null when restoring help.
        WebView webView = new WebView(this);
        webView.loadUrl("file:///android_asset/help.html");
        setContentView(webView);
        gameState = 3;

        Analytics.sendViewHelp();
    }

    /**
     * Custom game size controls.
     */
    public void incrementWidth(View view) {
        // Each size change refreshes both labels from storage.
        Storage.CustomGamePreferences.incrementWidth();
        updateCustomGamePrefs();
    }

    public void decrementWidth(View view) {
        Storage.CustomGamePreferences.decrementWidth();
        updateCustomGamePrefs();
    }

    public void incrementHeight(View view) {
        Storage.CustomGamePreferences.incrementHeight();
        updateCustomGamePrefs();
    }

    public void decrementHeight(View view) {
        Storage.CustomGamePreferences.decrementHeight();
        updateCustomGamePrefs();
    }
}
