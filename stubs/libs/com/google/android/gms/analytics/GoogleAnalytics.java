package com.google.android.gms.analytics;

// Stand-in for Google Play Services analytics, not the real library:
// trackers keep their hits in memory and nothing is sent.
import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public final Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public final Tracker newTracker(int configResId) {
        return new Tracker(String.valueOf(configResId));
    }

    public final void reportActivityStart(Activity activity) {
    }

    public final void reportActivityStop(Activity activity) {
    }
}
