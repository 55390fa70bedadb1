/*
 * Wraps PlayerCallbacks so that success first dismisses the dialog and then reaches the wrapped
 * callback, while cancel only forwards and leaves the dialog showing. The wrapped callback may be
 * null; the dialog may not.
 */
package com.cyrarex.util;

import android.app.Dialog;

import com.cyrarex.tablet.PlayerCallbacks;

final class DismissingPlayerCallbacks implements PlayerCallbacks {

    private final Dialog dialog;
    private final PlayerCallbacks callback;

    DismissingPlayerCallbacks(Dialog dialog, PlayerCallbacks callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        dialog.dismiss();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

}
