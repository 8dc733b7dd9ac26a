package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Google Play services' sign-in client, which no registry serves here: connect signs
 * a local stand-in player in and calls onConnected; disconnect signs the player out and calls
 * onConnectionSuspended. Each step is logged under the tag GoogleApiClient.
 */
public class GoogleApiClient {

    private static final String TAG = "GoogleApiClient";

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    private GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public void connect() {
        // Always succeeds, calling back at once; the real client connects asynchronously.
        connected = true;
        Log.i(TAG, "connect: stand-in player signed in to " + context.getPackageName());
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
        Log.i(TAG, "disconnect: stand-in player signed out of " + context.getPackageName());
        // The real disconnect calls no callback.
        callbacks.onConnectionSuspended(0);
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {

        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }
}
