package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.util.UiUtils;

/**
 * When clicked, passes the bound video id to UiUtils.openVideoList with the fragment's activity
 * field.
 */
final class SongClickListener implements View.OnClickListener {
	private ArtistCoverFragment fragment;
	private final String videoId;

	SongClickListener(ArtistCoverFragment fragment, String videoId) {
		this.fragment = fragment;
		this.videoId = videoId;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.openVideoList(fragment.activity, videoId);
	}
}
