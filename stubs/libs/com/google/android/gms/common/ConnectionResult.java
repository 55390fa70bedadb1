package com.google.android.gms.common;

// Stand-in for Google Play Services' ConnectionResult, not the real library.
import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int statusCode;
    private final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public final boolean a() {
        return resolution != null;
    }

    public final int c() {
        return statusCode;
    }

    /**
     * Unlike Play Services, which returns early when there is no resolution, this stub uses
     * resolution unchecked.
     */
    public final void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
