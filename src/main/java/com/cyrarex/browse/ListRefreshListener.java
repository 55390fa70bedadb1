/*
 * Calls resetPage on the given ArtistFragment when a selection changes, so its next load starts
 * again.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class ListRefreshListener implements SelectionListener {

	private ArtistFragment fragment;

	ListRefreshListener(ArtistFragment artistFragment) {
		this.fragment = artistFragment;
	}

	@Override
	public final void onSelectionChanged() {
		fragment.resetPage();
	}

}
