package com.google.android.gms.common;

// Stand-in for Google Play Services' GooglePlayServicesUtil (e), not the real library.
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class e {
    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services could not sign in (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
