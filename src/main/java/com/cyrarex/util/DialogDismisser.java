/*
 * Adapts a dialog to Refreshable, so whoever holds it can close the add-to-playlist dialog by
 * calling refresh(); it does nothing else.
 */
package com.cyrarex.util;

import android.app.Dialog;

import com.cyrarex.tablet.Refreshable;

final class DialogDismisser implements Refreshable {

    private final Dialog dialog;

    DialogDismisser(AddToPlaylistCallback callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void refresh() {
        dialog.dismiss();
    }
}
