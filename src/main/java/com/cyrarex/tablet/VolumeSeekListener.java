/*
 * Sets the system music volume to the seek bar's progress on every change, whether the user or
 * code made it, so progress values are used directly as volume steps.
 */
package com.cyrarex.tablet;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Handles changes for volume seek bar.
 * @see BaseActivity
 * 
 */
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private BaseActivity activity;
	
	VolumeSeekListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Flags value 0 shows no system volume panel and plays no sound for the change.
		this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {	
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {	
	}
}
