/*
 * Requires sign-in before an upload. For a signed-in user a click posts the upload request to the
 * profile fragment's handler at once. Otherwise login is requested, and
 * LoginRequiredActionResultListener posts the request after a successful login.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.analytics.AuthSession;
import com.cyrarex.util.UiUtils;

final class LoginRequiredActionClickListener implements View.OnClickListener {
    ProfileFragment fragment;

    LoginRequiredActionClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (AuthSession.getInstance().signedIn) {
            UiUtils.postUploadRequest(fragment.handler);
        } else {
            UiUtils.requireLogin(fragment.getActivity(),
                    new LoginRequiredActionResultListener(this));
        }
    }
}
