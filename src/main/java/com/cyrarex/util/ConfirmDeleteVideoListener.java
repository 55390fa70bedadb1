/*
 * Positive-button action of the delete-video confirmation; it sends the delete for the stored id
 * and routes the reply to the caller's handler. The click's own id argument identifies the pressed
 * button, not the video.
 */
package com.cyrarex.util;

import android.content.DialogInterface;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.GraphApi;

final class ConfirmDeleteVideoListener implements DialogInterface.OnClickListener {

    private final TextHttpResponseHandler handler;
    private final String mId;

    ConfirmDeleteVideoListener(TextHttpResponseHandler callback, String id) {
        this.handler = callback;
        this.mId = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        GraphApi.deleteVideos(handler, mId);
    }
}
