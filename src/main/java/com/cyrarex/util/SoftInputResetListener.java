/*
 * Dismiss listener that sets the soft input mode of the activity's window to always hidden when
 * the dialog closes; non-Activity contexts are ignored.
 */
package com.cyrarex.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

final class SoftInputResetListener implements DialogInterface.OnDismissListener {

    private final Context context;

    SoftInputResetListener(Context context) {
        this.context = context;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

}
