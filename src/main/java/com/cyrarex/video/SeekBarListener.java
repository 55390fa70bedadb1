package com.cyrarex.video;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
		private VideoActivity activity;
	
		SeekBarListener(VideoActivity context) {
			this.activity = context;
		}
	
		@Override
		public final void onStopTrackingTouch(SeekBar paramSeekBar) {
			activity. handler.postDelayed(activity.hideControlsTask, 5000);
		}
		
		@Override
		public final void onStartTrackingTouch(SeekBar paramSeekBar) {
			activity. handler.removeCallbacks(activity.hideControlsTask);
		}

		@Override
		public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean change) {
			if (change) {
			int value = (int) (activity. videoView.getDuration() * paramInt/100);
			activity.videoView.seekTo(value);
		}
	}
}
