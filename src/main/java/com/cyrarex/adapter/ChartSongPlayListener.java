/*
 * Handles a song row's share button: a click builds a SongObject whose only filled field is
 * SongId, set to the item's RefId. It then hands that object, with the adapter's context, to
 * SongActions.shareSong.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.ChartItem;
import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class ChartSongPlayListener implements View.OnClickListener {

	private ChartSongAdapter owner;
	private final ChartItem item;

	ChartSongPlayListener(ChartSongAdapter owner, ChartItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {

		SongObject song = new SongObject();
		song.SongId = item.RefId;
		SongActions.shareSong(owner.context, song);
	}

}
