package com.google.android.gms.common.api;

// Stand-in for Google Play Services' GoogleApiClient.ConnectionCallbacks (l), not the real library.
import android.os.Bundle;

public interface l {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
