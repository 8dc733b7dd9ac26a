/*
 * Ties a Play Games client to the activity's life: the client is built in onCreate with this
 * activity as its connection callback, connected on each start and disconnected on each stop. A
 * connection reports success to the subclass through onSignInSucceeded, and a suspension reports
 * failure through onSignInFailed. onCreate must run before the methods that use the client, since
 * it builds it.
 */
package selberel.colorslide.playgames;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity that signs the player in to Play Games: silently on start, or when the player asks.
 *
 * Subclasses learn the outcome through onSignInSucceeded and onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity implements GoogleApiClient.ConnectionCallbacks {

    private GoogleApiClient apiClient;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        onSignInFailed();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        // Asks for the same connect that onStart makes, so the outcome comes back through the same
        // callbacks.
        apiClient.connect();
    }
}
