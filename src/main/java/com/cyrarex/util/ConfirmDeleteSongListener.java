package com.cyrarex.util;

import android.content.DialogInterface;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.GraphApi;

final class ConfirmDeleteSongListener implements DialogInterface.OnClickListener {

    private final String songId;
    private final TextHttpResponseHandler handler;
    private final String oid;

    ConfirmDeleteSongListener(String songId, TextHttpResponseHandler callback, String oid) {
        this.songId = songId;
        this.handler = callback;
        this.oid = oid;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        GraphApi.deleteSongsFromList(songId, handler, oid);
    }
}
