/*
 * Opens a playlist on a row tap by passing its id, the adapter's sourceType and playAll (as 1 or
 * 0) to UiUtils.postPlaylistWithDefault, together with the adapter's handler.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class PlaylistClickListener implements View.OnClickListener {
    private PlaylistAdapter owner;
    private final String playlistId;

    PlaylistClickListener(PlaylistAdapter owner, String playlistId) {
        this.owner = owner;
        this.playlistId = playlistId;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.postPlaylistWithDefault(owner.handler, playlistId, owner.sourceType, owner.playAll ? 1 : 0);
    }
}
