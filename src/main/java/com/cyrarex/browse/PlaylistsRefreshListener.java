/*
 * Forwards each genre-selection change to the playlists fragment by calling its resetPage.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.SelectionListener;

final class PlaylistsRefreshListener implements SelectionListener {
	private PlaylistsFragment fragment;
	
	PlaylistsRefreshListener(PlaylistsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSelectionChanged() {
		fragment.resetPage();
	}
}
