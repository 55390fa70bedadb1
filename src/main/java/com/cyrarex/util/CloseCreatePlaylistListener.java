/*
 * Close button of the create-playlist dialog: dismisses it without reading the typed name or
 * sending any request.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.view.View;

final class CloseCreatePlaylistListener implements View.OnClickListener {

    private final Dialog dialog;

    CloseCreatePlaylistListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
