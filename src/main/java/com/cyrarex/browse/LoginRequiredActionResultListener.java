/*
 * Completes an upload that waited for login: on success it marks the profile fragment as logged in
 * and then posts the upload request. Cancelling the login does nothing.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.util.UiUtils;

final class LoginRequiredActionResultListener implements PlayerCallbacks {
    private LoginRequiredActionClickListener callback;

    LoginRequiredActionResultListener(
            final LoginRequiredActionClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        callback.fragment.updateLoginState(true);
        UiUtils.postUploadRequest(callback.fragment.handler);
    }

    @Override
    public final void onCancel() {
        /* Do nothing */
    }
}
