/*
 * Completes a favorite action that waited for login: on success it marks the profile fragment as
 * logged in, then posts the favorite request. Cancelling does nothing.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.util.UiUtils;

final class LoginResultListener implements PlayerCallbacks {
    private LoginRequiredClickListener callback;

    LoginResultListener(final LoginRequiredClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        callback.fragment.updateLoginState(true);
        UiUtils.postFavoriteRequest(callback.fragment.handler);
    }

    @Override
    public final void onCancel() {
        /* Do nothing */
    }
}
