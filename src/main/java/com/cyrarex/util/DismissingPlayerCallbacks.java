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
    public final void onPlaybackChanged() {
        dialog.dismiss();
        if (callback != null) {
            callback.onPlaybackChanged();
        }
    }

    @Override
    public final void onPlaylistChanged() {
        if (callback != null) {
            callback.onPlaylistChanged();
        }
    }

}
