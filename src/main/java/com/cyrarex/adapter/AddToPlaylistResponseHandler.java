/*
 * Receives the text response of a request that adds a song to a playlist. It passes the HTTP
 * status code to UiUtils.showErrorToast on success and to UiUtils.showLoadError on failure.
 */
package com.cyrarex.adapter;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class AddToPlaylistResponseHandler extends TextHttpResponseHandler {
    private PlaylistToAddClickListener owner;

    AddToPlaylistResponseHandler(PlaylistToAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        // Any exception raised while reaching the context through the owner chain or while showing
        // the toast is caught and ignored.
        try {
            UiUtils.showErrorToast(owner.owner.context, statusCode);
        } catch (Exception e) {}
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        try {
            UiUtils.showLoadError(owner.owner.context, statusCode);
        } catch (Exception e) {}
    }
}
