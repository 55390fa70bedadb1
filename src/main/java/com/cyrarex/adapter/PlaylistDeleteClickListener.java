/*
 * When clicked, asks UiUtils to confirm deleting the bound playlist by id and title, and passes a
 * response handler that holds this listener, the playlist and its position.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.util.UiUtils;

final class PlaylistDeleteClickListener implements View.OnClickListener {
	/**
	 * Kept package-visible so PlaylistDeleteResponseHandler can reach the adapter through this
	 * listener.
	 */
	CloudPlaylistAdapter owner;
	private final PlaylistObject playlist;
	private final int position;

	PlaylistDeleteClickListener(CloudPlaylistAdapter owner,
			PlaylistObject playlist, int position) {
		this.owner = owner;
		this.playlist = playlist;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.confirmDeletePlaylist(owner.context, playlist.PlaylistId, playlist.PlaylistTitle, new PlaylistDeleteResponseHandler(this, position, playlist));
	}
}
