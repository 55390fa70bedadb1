/*
 * Seeks the player when the user drags the main progress bar. Changes made by code, such as those
 * from the one-second refresh, are filtered out by the fromUser flag.
 */
package com.cyrarex.tablet;

import android.os.RemoteException;
import android.widget.SeekBar;

final class MainSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MainActivity activity;

	MainSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			if (null != this.activity.playerService) {
				try {
					// Seeking happens only while playing, so dragging while paused moves the bar
					// but not playback.
					if (this.activity.playerService.isPlaying()) {
						this.activity.playerService.seekTo(progress);
					}
				} catch (RemoteException e) {
				}
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
