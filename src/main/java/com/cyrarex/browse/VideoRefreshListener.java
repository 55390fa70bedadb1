package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class VideoRefreshListener implements SelectionListener {

	private VideoFragment2 fragment;

	VideoRefreshListener(VideoFragment2 videoFragment) {
		this.fragment = videoFragment;
	}

	@Override
	public final void onSelectionChanged() {
		fragment.resetPage();
	}

}
