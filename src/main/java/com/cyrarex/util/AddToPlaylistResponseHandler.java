/*
 * Reports the add-to-playlist create request as a toast: on success, the message resource mapped
 * from the returned status code; on failure, a connection hint or that code's message.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

final class AddToPlaylistResponseHandler extends TextHttpResponseHandler {

    private final Context context;

    AddToPlaylistResponseHandler(AddToPlaylistCallback callback, Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(int code, Header[] headers, String data) {
        // Exceptions from showing the toast are swallowed, so a failed toast never propagates out
        // of the response callback.
        try {
            UiUtils.showErrorToast(context, code);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            UiUtils.showLoadError(context, statusCode);
        } catch (Exception ignored) {
        }
    }
}
