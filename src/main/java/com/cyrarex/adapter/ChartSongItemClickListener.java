/*
 * Handles a click on a whole song row by passing the adapter's context, its chartType and the row
 * position fixed at bind time to SongActions.loadTop20.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.SongActions;

final class ChartSongItemClickListener implements View.OnClickListener {
	private ChartSongAdapter owner;
	private final int position;

	ChartSongItemClickListener(ChartSongAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		SongActions.loadTop20(owner.context, owner.chartType, position);
	}
}
