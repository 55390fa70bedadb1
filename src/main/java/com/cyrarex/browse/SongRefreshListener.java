package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class SongRefreshListener implements SelectionListener {

	private SongFragment2 songFragment;

	SongRefreshListener(SongFragment2 songFragment) {
		this.songFragment = songFragment;
	}

	@Override
	public final void onSelectionChanged() {
		songFragment.resetPage();
	}

}
