package com.google.android.gms.common.api;

// Stand-in for Google Play Services' GoogleApiClient (j), not the real library: connecting signs in
// the person a test handed to plus.d.setTestPerson; without one it fails with no resolution.
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.d;

public final class j {
    private final l callbacks;
    private final n failedListener;
    private boolean connected;

    j(l callbacks, n failedListener) {
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public final void a() {
        if (connected) {
            return;
        }
        if (!d.hasTestPerson()) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
            return;
        }
        connected = true;
        callbacks.onConnected(null);
    }

    public final void b() {
        connected = false;
    }

    public final boolean c() {
        return connected;
    }

    public final boolean d() {
        return false;
    }
}
