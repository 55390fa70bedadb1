package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class SongOptionClickListener implements View.OnClickListener {
	private CloudPlaylistAdapter owner;
	private final String songId;
	private final boolean showToast;

	SongOptionClickListener(CloudPlaylistAdapter owner, String songId,
			boolean showToast) {
		this.owner = owner;
		this.songId = songId;
		this.showToast = showToast;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.postFavoritePlaylistRequest(owner.handler, songId, showToast, owner.deletable ? 1 : 0);
	}
}
