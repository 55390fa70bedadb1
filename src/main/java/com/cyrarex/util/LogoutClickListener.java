/*
 * Dialog button listener that logs out: it notifies the server and clears the local user through
 * UiUtils, stops the given Stoppable if there is one, refreshes the user info on MainActivity when
 * an instance exists, calls logout on the context when it is a BaseLoginActivity, and dismisses
 * the dialog last.
 */
package com.cyrarex.util;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrarex.tablet.BaseLoginActivity;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.Stoppable;

final class LogoutClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final Stoppable callback;

    LogoutClickListener(Context context, Stoppable callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int i) {
        UiUtils.logoutOnServer();
        UiUtils.logoutUser(context);
        if (callback != null) {
            callback.stop();
        }
        if (MainActivity.instance != null) {
            MainActivity.instance.updateUserInfo();
        }

        if (context instanceof BaseLoginActivity) {
            ((BaseLoginActivity) context).logout();
        }
        dialog.dismiss();
    }

}
