/*
 * Handles the reply to the playlist-clone request. Success shows a toast chosen by the status
 * code. On failure, status 212 goes to the session-expired handler and every other status shows a
 * load error. After either failure, cloudAdded is cleared so the user can try again.
 */
package com.cyrarex.browse;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class PlaylistCloudResponseHandler extends
		TextHttpResponseHandler {
	private PlaylistCloudCallback parent;
	
	PlaylistCloudResponseHandler(PlaylistCloudCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		if (parent.fragment.isAdded())
			UiUtils.showErrorToast(parent.fragment.getActivity(), statusCode);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		if (parent.fragment.isAdded()) {
			if (statusCode == 212)
				UiUtils.handleSessionExpired(parent.fragment.getActivity(), null);
			else
				UiUtils.showLoadError(parent.fragment.getActivity(), statusCode);
			// The reset happens only while the fragment is attached; a failure that arrives after
			// detachment leaves the flag set.
			parent.fragment.cloudAdded = false;
		}
	}
}
