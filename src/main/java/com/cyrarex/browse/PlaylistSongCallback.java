/*
 * Plays the cloud detail fragment's playlist starting at a tapped row's position.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PositionCallback;
import com.cyrarex.util.SongActions;

final class PlaylistSongCallback implements PositionCallback {
    private CloudPlaylistDetailFragment fragment;

    PlaylistSongCallback(CloudPlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPosition(int position) {
        // Reads fragment.playlist at tap time, so it always uses the most recently parsed
        // playlist.
        SongActions.playPlaylist(fragment.getActivity(), fragment.playlist, position);
    }
}
