/*
 * Starts loading the user's playlists when the add-to-playlist dialog appears, so the request is
 * sent only once the dialog is shown. The response handler gets the list view to fill, the song
 * id, and the Refreshable that dismisses the dialog.
 */
package com.cyrarex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.Refreshable;

final class PlaylistDialogShowListener implements DialogInterface.OnShowListener {

    private final Context context;
    private final ListView listView;
    private final String songId;
    private final Refreshable callback;

    PlaylistDialogShowListener(AddToPlaylistCallback callback, Context context, ListView listView, String songId, Refreshable refreshable) {
        this.context = context;
        this.listView = listView;
        this.songId = songId;
        this.callback = refreshable;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        GraphApi.getUserPlaylists(1, 200, new PlaylistResponseHandler(context, listView, songId, callback));
    }
}
