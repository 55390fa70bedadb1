/*
 * Updates BaseActivity's seek bar from the player service on each message and always re-posts
 * itself one second later. After one message, the loop repeats every second whatever the playback
 * state, even after a RemoteException.
 */
package com.cyrarex.tablet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

/**
 * Handles progress for seek bar.
 * @see BaseActivity
 * 
 */
final class ProgressHandler extends Handler {
	private BaseActivity activity;
	
	ProgressHandler(BaseActivity activity, Looper mainLooper) {
		super(mainLooper);
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			// A missing seek bar skips only the update; the re-post below still runs.
			if (null != this.activity.seekBar) {
				this.activity.seekBar.setMax((int) this.activity.playerService.getDuration());
				this.activity.seekBar.setProgress((int) this.activity.playerService.getPosition());
				this.activity.seekBar.setSecondaryProgress(this.activity.playerService.getBufferedPosition());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		this.activity.progressHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
