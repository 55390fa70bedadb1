/*
 * Dialog button listener that, for any button, opens the login dialog through UiUtils with the
 * context and player callbacks given at construction.
 */
package com.cyrarex.util;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrarex.tablet.PlayerCallbacks;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final PlayerCallbacks callback;

    ConfirmClickListener(Context context, PlayerCallbacks callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        UiUtils.showLoginDialog(context, callback);
    }

}
