/*
 * View click listener that dismisses its dialog, whatever view was clicked.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

}
