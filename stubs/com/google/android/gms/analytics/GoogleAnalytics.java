package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, which no registry serves here: it hands out trackers that log
 * every hit they are sent (see Tracker).
 */
public class GoogleAnalytics {

    private GoogleAnalytics() {}

    public static GoogleAnalytics getInstance(Context context) {
        // A new instance per call, unlike the real singleton.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
