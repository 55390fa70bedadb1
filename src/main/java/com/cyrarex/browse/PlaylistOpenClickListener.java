/*
 * When clicked, passes the bound playlist id and title to UiUtils.openPlaylist, using the
 * fragment's activity field as the context.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class PlaylistOpenClickListener implements View.OnClickListener {
	private ArtistCoverFragment fragment;
	private final String playlistId;
	private final String playlistTitle;

	PlaylistOpenClickListener(ArtistCoverFragment fragment, String id,
			String title) {
		this.fragment = fragment;
		this.playlistId = id;
		this.playlistTitle = title;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.openPlaylist(fragment.activity, playlistId, playlistTitle);
	}
}
