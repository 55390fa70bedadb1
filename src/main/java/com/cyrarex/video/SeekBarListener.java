/*
 * Keeps the controls overlay from auto-hiding while the user drags the seek bar, then schedules
 * hideControlsTask again 5000 ms after release.
 */
package com.cyrarex.video;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
		private VideoActivity activity;
	
		SeekBarListener(VideoActivity context) {
			this.activity = context;
		}
	
		@Override
		public final void onStopTrackingTouch(SeekBar seekBar) {
			activity. handler.postDelayed(activity.hideControlsTask, 5000);
		}
		
		@Override
		public final void onStartTrackingTouch(SeekBar seekBar) {
			activity. handler.removeCallbacks(activity.hideControlsTask);
		}

		@Override
		public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
			// Progress is treated as a percent of the duration: a 200000 ms video at progress 25
			// seeks to 50000 ms. Updates the code makes itself have fromUser false and do not
			// seek.
			activity.videoView.seekTo(activity.videoView.getDuration() * progress / 100);
		}
	}
}
