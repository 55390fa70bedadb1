/*
 * When clicked, passes the bound song id to UiUtils.addSongToPlaylist with the fragment's activity
 * field and 0 as the last argument.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class AddSongToPlaylistClickListener implements View.OnClickListener {
	private ArtistCoverFragment fragment;
	private final String songId;

	AddSongToPlaylistClickListener(ArtistCoverFragment fragment, String songId) {
		this.fragment = fragment;
		this.songId = songId;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.addSongToPlaylist(fragment.activity, songId, 0);
	}
}
