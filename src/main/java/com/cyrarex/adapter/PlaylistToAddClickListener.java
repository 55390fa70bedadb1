/*
 * Sends the add-song request for the tapped playlist and calls refresh as soon as the request call
 * returns. The result is handled separately, in AddToPlaylistResponseHandler.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.GraphApi;

final class PlaylistToAddClickListener implements View.OnClickListener {
    /**
     * Package-visible so that the response handler can reach the adapter's context.
     */
    PlaylistToAddAdapter owner;
    private final PlaylistObject playlist;

    PlaylistToAddClickListener(PlaylistToAddAdapter owner, PlaylistObject playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View v) {
        GraphApi.addSongToList(playlist.PlaylistId, owner.songId, new AddToPlaylistResponseHandler(this));
        if (owner.listener != null) {
            owner.listener.refresh();
        }
    }
}
