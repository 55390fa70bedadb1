/*
 * Puts the player back at the start once the media finishes, leaving the play button ready to
 * restart.
 */
package com.cyrarex.video;

import android.media.MediaPlayer;

import com.cyrarex.tablet.R;

/**
 * Called when playback completed
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	private VideoActivity activity;

	PlaybackCompletionListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Return the video position to the start.
		activity.playButton.setImageResource(R.drawable.nct_player_btn_play);
		activity.playTimeText.setText("00:00");
		// The video and the seek bar both go to zero so the two stay in step.
		activity.videoView.seekTo(0);
		activity.seekBar.setProgress(0);
	}
}
