/*
 * Runs once the media is prepared: sizes the view, starts playback, restores any saved position,
 * arms the control auto-hide and starts a once-per-second progress timer.
 */
package com.cyrarex.video;

import android.media.MediaPlayer;

import java.util.Timer;

/**
 * Called when the media file is ready for playback.
 */
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	VideoActivity activity;

	VideoPreparedListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		activity.videoView.setVideoWidth(mp.getVideoWidth());
		activity.videoView.setVideoHeight(mp.getVideoHeight());
		activity.play();
		if (activity.savedPosition != 0) {
			activity.videoView.seekTo(activity.savedPosition);
		}
		// Removing before posting keeps a single pending hide, due 5000 ms from now.
		activity.handler.removeCallbacks(activity.hideControlsTask);
		activity.handler.postDelayed(activity.hideControlsTask, 5000);
		activity.totalTimeText.setText(activity.formatTime(activity.videoView.getDuration()));
		// Any older timer is cancelled so only one progress task ticks; a cancelled Timer cannot
		// be reused, hence a new one.
		if (activity.progressTimer != null) {
			activity.progressTimer.cancel();
		}
		activity.progressTimer = new Timer();
		activity.progressTimer.schedule(new ProgressUpdateTask(this), 0, 1000);
		activity.showContentLoading(false);
		bolts.DataUtils.addVideoHistory(activity, activity.video);
	}
}
