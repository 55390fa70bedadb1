/*
 * Handles the reply to the profile's cloud-video request. It fills the video adapter and shows the
 * edit-video button only when at least one video came back (one video gives VISIBLE, zero gives
 * GONE). It also takes part in a two-reply handshake through the fragment's cloudLoadDone flag.
 * The first reply to arrive only sets the flag. A reply that finds the flag already set makes the
 * cloud stub visible and dismisses the main progress indicator.
 */
package com.cyrarex.browse;

import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VideoData;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class CloudVideoResponseHandler extends
		TextHttpResponseHandler {
	private ProfileFragment fragment;
	CloudVideoResponseHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		if (fragment.isAdded()) {
			VideoData videos = bolts.DataUtils.parseVideos(response);
			if (videos != null && videos.data != null) {
				// An unparseable reply or one with no list leaves the adapter and the edit button
				// as they were, but it still counts toward the handshake below.
				fragment.videoAdapter.replaceItems((videos.data));
				fragment.btnEditVideo.setVisibility(videos.data.size() > 0 ? View.VISIBLE : View.GONE);
			}
			// the cloud section is shown once both playlists and videos have answered
			if (!fragment.cloudLoadDone)
				fragment.cloudLoadDone = true;
			else {
				fragment.cloudStub.setVisibility(View.VISIBLE);
				UiUtils.dismissMainProgress();
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		if (fragment.isAdded()) {
			// A failed request also counts as an answer, so the cloud section still appears and
			// the progress indicator still closes when the video request fails.
			if (!fragment.cloudLoadDone)
				fragment.cloudLoadDone = true;
			else {
				fragment.cloudStub.setVisibility(View.VISIBLE);
				UiUtils.dismissMainProgress();
			}
		}
	}
}
