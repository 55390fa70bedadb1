package com.google.android.gms.analytics;

// Stand-in for Google Play Services analytics Tracker, not the real library.
public final class Tracker extends p {
    Tracker(String trackingId) {
        super(trackingId);
    }
}
