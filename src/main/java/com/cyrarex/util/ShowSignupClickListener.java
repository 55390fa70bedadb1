/*
 * Click listener that starts loginWithAccount on the context's BaseLoginActivity with a
 * LoginResponseHandler built with an empty password hash, so saveUser later receives an empty
 * hash; other contexts make the click a no-op.
 */
package com.cyrarex.util;

import android.content.Context;
import android.view.View;

import com.cyrarex.tablet.BaseLoginActivity;
import com.cyrarex.tablet.PlayerCallbacks;

final class ShowSignupClickListener implements View.OnClickListener {

    private final Context context;
    private final PlayerCallbacks callback;

    ShowSignupClickListener(Context context, PlayerCallbacks callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void onClick(View view) {
        if (context instanceof BaseLoginActivity) {
            ((BaseLoginActivity) context).loginWithAccount(new LoginResponseHandler(context, callback, ""));
        }
    }

}
