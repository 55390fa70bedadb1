/*
 * Answers the session-expired dialog opened by PlaylistResponseHandler: on success it marks the
 * profile fragment as logged in again. Cancelling does nothing.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PlayerCallbacks;

final class RetryListener implements PlayerCallbacks {
    private PlaylistResponseHandler handler;

    RetryListener(final PlaylistResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess() {
        handler.fragment.updateLoginState(true);
    }

    @Override
    public final void onCancel() {
        /* Do nothing */
    }
}
