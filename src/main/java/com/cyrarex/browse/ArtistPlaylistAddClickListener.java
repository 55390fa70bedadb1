/*
 * When clicked, passes the bound playlist to SongActions.playPlaylist with the fragment's activity
 * and 0 as the last argument.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.util.SongActions;

final class ArtistPlaylistAddClickListener implements View.OnClickListener {
	private ArtistCoverFragment fragment;
	private final PlaylistObject playlist;

	ArtistPlaylistAddClickListener(ArtistCoverFragment fragment,
			PlaylistObject playlist) {
		this.fragment = fragment;
		this.playlist = playlist;
	}

	@Override
	public final void onClick(View v) {
		SongActions.playPlaylist(fragment.getActivity(), playlist, 0);
	}
}
