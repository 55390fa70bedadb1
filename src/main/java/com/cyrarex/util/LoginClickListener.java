/*
 * Click listener for a username and password form: when both fields are non-empty it starts a
 * password login through UiUtils with the MD5 hex of the password, and otherwise shows a toast
 * asking for both.
 */
package com.cyrarex.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.tablet.R;

final class LoginClickListener implements View.OnClickListener {

    private final EditText usernameField;
    private final EditText passwordField;

    private final Context context;
    private final PlayerCallbacks callback;

    LoginClickListener(EditText usernameField, EditText passwordField, Context context,
                       PlayerCallbacks callback) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.context = context;
        this.callback = callback;
    }

    public final void onClick(View view) {
        String name = usernameField.getText().toString();
        String pass = passwordField.getText().toString();
        // Both fields are read as typed, with no trimming, so a name of only spaces counts as
        // non-empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass)) {
            // Only the md5Hex hash leaves this method; the raw password text is not passed on.
            UiUtils.loginWithPassword(context, callback, name, AppUtils.md5Hex(pass));
        } else {
            UiUtils.showToast(context, R.string.nct_toast_input_username_or_pass);
        }
    }

}
