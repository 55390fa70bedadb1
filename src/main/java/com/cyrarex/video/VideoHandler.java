/*
 * Updates the playback display on the activity's thread from Message.what codes: 1 refreshes the
 * time text, seek bar and buffer mark from the video view, and 2 toggles the controls overlay.
 */
package com.cyrarex.video;

import android.os.Handler;
import android.os.Message;

final class VideoHandler extends Handler {

	private VideoActivity activity;

	VideoHandler(VideoActivity context) {
		this.activity = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.videoView.getCurrentPosition() > 0) {
				activity.playTimeText.setText(VideoActivity.formatTime(activity.videoView.getCurrentPosition()));
				// The position is shown as a percent of the duration. Within the last 100 ms, the
				// display resets to 00:00 and 0 so a finished video shows its start.
				int progress = 100 * activity.videoView.getCurrentPosition() / activity.videoView.getDuration();
				activity.seekBar.setProgress(progress);
				if (activity.videoView.getCurrentPosition() > activity.videoView.getDuration() - 100) {
					activity.playTimeText.setText("00:00");
					activity.seekBar.setProgress(0);
				}
				// The secondary progress shows the buffered percent reported by the VideoView.
				activity.seekBar.setSecondaryProgress(activity.videoView.getBufferPercentage());
			} else {
				activity.playTimeText.setText("00:00");
				activity.seekBar.setProgress(0);
			}
			break;
		case 2:
			activity.toggleControls();
			break;
		}
	}
}
