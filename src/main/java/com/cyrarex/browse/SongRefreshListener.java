/*
 * Calls resetPage on the SongsFragment when the genre selection changes, so the next fetch starts
 * at page 1.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class SongRefreshListener implements SelectionListener {

	private SongsFragment songFragment;

	SongRefreshListener(SongsFragment songFragment) {
		this.songFragment = songFragment;
	}

	@Override
	public final void onSelectionChanged() {
		songFragment.resetPage();
	}

}
