/*
 * Handles a click on a playlist chart row: it reads the adapter's handler at click time and posts
 * a playlist request for the captured RefId with the argument 1.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class PlaylistItemClickListener implements View.OnClickListener {

	private ChartPlaylistAdapter owner;
	private final String refId;

	PlaylistItemClickListener(ChartPlaylistAdapter owner, String refId) {
		this.owner = owner;
		this.refId = refId;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.postPlaylistRequest(owner.handler, refId, 1);
	}

}
