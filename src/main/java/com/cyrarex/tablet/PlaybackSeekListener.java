/*
 * Seeks BaseActivity's player when the user drags the seek bar. Progress updates are stopped while
 * a finger is on the bar and restarted on release, so the refresh loop does not move the thumb
 * during a drag.
 */
package com.cyrarex.tablet;

import android.os.RemoteException;
import android.widget.SeekBar;

final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
	private BaseActivity activity;

	PlaybackSeekListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			if (null != this.activity.playerService) {
				try {
					// Nothing seeks while paused.
					if (this.activity.playerService.isPlaying()) {
						this.activity.playerService.seekTo(progress);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		this.activity.stopProgressUpdates();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		this.activity.startProgressUpdates();
	}
}
