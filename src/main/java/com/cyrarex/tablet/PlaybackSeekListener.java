package com.cyrarex.tablet;

import android.os.RemoteException;
import android.widget.SeekBar;

final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
	private BaseActivity activity;

	PlaybackSeekListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int i, boolean extra) {
		if (extra) {
			if (null != this.activity.playerService) {
				try {
					if (this.activity.playerService.isPlaying()) {
						this.activity.playerService.seekTo(i);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {
		this.activity.stopProgressUpdates();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {
		this.activity.startProgressUpdates();
	}
}
