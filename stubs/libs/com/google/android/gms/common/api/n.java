package com.google.android.gms.common.api;

// Stand-in for Google Play Services' GoogleApiClient.OnConnectionFailedListener (n), not the real library.
import com.google.android.gms.common.ConnectionResult;

public interface n {
    void onConnectionFailed(ConnectionResult result);
}
