/*
 * Negative-button handler for showConfirmDialog that only dismisses the dialog, so the pending
 * action never runs.
 */
package com.cyrarex.util;

import android.content.DialogInterface;

final class CancelButtonListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
