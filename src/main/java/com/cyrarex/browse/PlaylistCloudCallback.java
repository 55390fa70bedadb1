/*
 * Runs once login succeeds after the like button is tapped. The first time, it asks the API to
 * clone the shown playlist into the user's cloud. Later taps only show an "already added" toast.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

final class PlaylistCloudCallback implements PlayerCallbacks {
	final PlaylistDetailFragment fragment;
	
	PlaylistCloudCallback(PlaylistDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess() {
		if (fragment.cloudAdded)
			UiUtils.showToast(fragment.getActivity(), R.string.nct_toast_added_playlist_to_cloud);
		else {
			// The flag is set before the request goes out, so taps made while the request is
			// pending do not send duplicates; the response handler clears it again on failure.
			fragment.cloudAdded = true;
			GraphApi.cloneMyPlaylist(fragment.playlist.PlaylistId, new PlaylistCloudResponseHandler(this));
		}
	}

	@Override
	public final void onCancel() {
	}
}
