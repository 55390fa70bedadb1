/*
 * Requires sign-in before a favorite action. A signed-in user's click posts the favorite request
 * at once. Otherwise login is requested, and LoginResultListener posts the request after a
 * successful login.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.analytics.AuthSession;
import com.cyrarex.util.UiUtils;

final class LoginRequiredClickListener implements View.OnClickListener {
    ProfileFragment fragment;

    LoginRequiredClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (AuthSession.getInstance().signedIn) {
            UiUtils.postFavoriteRequest(fragment.handler);
        } else {
            UiUtils.requireLogin(fragment.getActivity(),
                    new LoginResultListener(this));
        }
    }
}
