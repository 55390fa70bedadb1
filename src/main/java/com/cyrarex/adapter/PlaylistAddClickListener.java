/*
 * When clicked, passes the bound playlist and the owning adapter's context to
 * SongActions.playPlaylist, with 0 as the last argument.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.util.SongActions;

final class PlaylistAddClickListener implements View.OnClickListener {
	private CloudPlaylistAdapter owner;
	private final PlaylistObject playlist;

	PlaylistAddClickListener(CloudPlaylistAdapter owner,
			PlaylistObject playlist) {
		this.owner = owner;
		this.playlist = playlist;
	}

	@Override
	public final void onClick(View v) {
		SongActions.playPlaylist(owner.context, playlist, 0);
	}
}
