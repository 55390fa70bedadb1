/*
 * Handles the reply to the create-playlist dialog's request. On success it reloads the cloud
 * playlists so the new playlist shows up, and it shows a toast chosen by the status code. On
 * failure it shows a load error.
 */
package com.cyrarex.browse;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class CreateCloudPlaylistResponseHandler extends
		TextHttpResponseHandler {
	private ProfileFragment fragment;
	CreateCloudPlaylistResponseHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		if (fragment.isAdded()) {
			// Reloading also shows the main progress indicator again (see loadCloudPlaylists).
			fragment.loadCloudPlaylists();
			UiUtils.showErrorToast(fragment.getActivity(), statusCode);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		if (fragment.isAdded())
			UiUtils.showLoadError(fragment.getActivity(), statusCode);
	}
}
