/*
 * Song-menu callback that starts playback of the detail fragment's current playlist at the tapped
 * position; it reads the fragment's playlist field when the tap happens, not when the listener is
 * created.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PositionCallback;
import com.cyrarex.util.SongActions;

final class PlaylistSongListener implements PositionCallback {
	private PlaylistDetailFragment fragment;
	
	PlaylistSongListener(PlaylistDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onPosition(int position) {
		SongActions.playPlaylist(fragment.getActivity(), fragment.playlist, position);
	}
}
