/*
 * Close button of the add-to-playlist dialog; dismissing also fires the dialog's dismiss listener,
 * which hides the keyboard.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.view.View;

final class CloseAddPlaylistListener implements View.OnClickListener {

    private final Dialog dialog;

    CloseAddPlaylistListener(AddToPlaylistCallback callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
