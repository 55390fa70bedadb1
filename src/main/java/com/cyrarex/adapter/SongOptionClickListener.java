/*
 * When clicked, posts a request through the owning adapter's handler with the playlist id, the
 * favorite flag and the adapter's deletable flag.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class SongOptionClickListener implements View.OnClickListener {
	private CloudPlaylistAdapter owner;
	private final String playlistId;
	private final boolean isFavoritePlaylist;

	SongOptionClickListener(CloudPlaylistAdapter owner, String playlistId,
			boolean isFavoritePlaylist) {
		this.owner = owner;
		this.playlistId = playlistId;
		this.isFavoritePlaylist = isFavoritePlaylist;
	}

	@Override
	public final void onClick(View v) {
		// The deletable flag is read when the click happens, not when the listener is built, and
		// is sent as 1 for true and 0 for false.
		UiUtils.postFavoritePlaylistRequest(owner.handler, playlistId, isFavoritePlaylist, owner.deletable ? 1 : 0);
	}
}
