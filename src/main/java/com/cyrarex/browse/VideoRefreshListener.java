/*
 * Calls resetPage on the VideosFragment when the genre selection changes, so the next fetch starts
 * at page 1.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class VideoRefreshListener implements SelectionListener {

	private VideosFragment fragment;

	VideoRefreshListener(VideosFragment videoFragment) {
		this.fragment = videoFragment;
	}

	@Override
	public final void onSelectionChanged() {
		fragment.resetPage();
	}

}
