/*
 * Positive-button action of the delete-playlist confirmation: it sends the delete request for the
 * stored playlist id, and the caller's handler gets the reply. AlertDialog closes itself after the
 * click.
 */
package com.cyrarex.util;

import android.content.DialogInterface;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.GraphApi;

final class ConfirmDeletePlaylistListener implements DialogInterface.OnClickListener {

    private final String playlistId;
    private final TextHttpResponseHandler handler;

    ConfirmDeletePlaylistListener(String playlistId, TextHttpResponseHandler callback) {
        this.playlistId = playlistId;
        this.handler = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        GraphApi.deletePlaylist(playlistId, handler);
    }
}
