/*
 * On success, reports the activity's current video id through GraphApi.addVideo with a handler
 * that shows the outcome; cancellation is ignored.
 */
package com.cyrarex.video;

import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.PlayerCallbacks;

final class VideoLoadListener implements PlayerCallbacks {

	final VideoActivity activity;

	VideoLoadListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onSuccess() {
		GraphApi.addVideo(activity.video.VideoId, new VideoInfoResponseHandler(this));
	}

}
