/*
 * Handles a song row's add-to-playlist button: a click opens the playlist dialog in the adapter's
 * context for the RefId of the item captured at bind time.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.ChartItem;
import com.cyrarex.util.UiUtils;

final class ChartSongAddPlaylistListener implements View.OnClickListener {

	private ChartSongAdapter owner;
	private final ChartItem item;

	ChartSongAddPlaylistListener(ChartSongAdapter owner, ChartItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.showAddToPlaylistDialog(owner.context, item.RefId);
	}

}
