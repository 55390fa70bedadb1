/*
 * Positive-button action of the delete-song confirmation: it removes one song from one playlist
 * through the API, and the caller's handler gets the reply. Both ids are fixed when the dialog is
 * built, so the click carries no data of its own.
 */
package com.cyrarex.util;

import android.content.DialogInterface;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.GraphApi;

final class ConfirmDeleteSongListener implements DialogInterface.OnClickListener {

    private final String playlistId;
    private final TextHttpResponseHandler handler;
    private final String songId;

    ConfirmDeleteSongListener(String playlistId, TextHttpResponseHandler callback, String songId) {
        this.playlistId = playlistId;
        this.handler = callback;
        this.songId = songId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        GraphApi.deleteSongsFromList(playlistId, handler, songId);
    }
}
