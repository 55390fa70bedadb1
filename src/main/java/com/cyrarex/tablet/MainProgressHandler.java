/*
 * Refreshes the main screen's time label and progress bar from the player service on each message.
 * While playing, it re-posts itself one second later, so a single message starts a loop that ends
 * once playback stops.
 */
package com.cyrarex.tablet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.cyrarex.util.AppUtils;

final class MainProgressHandler extends Handler {
	private MainActivity activity;
	
	MainProgressHandler(MainActivity activity, Looper mainLooper) {
		super(mainLooper);
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			if (null != this.activity.playerService) {
				if (this.activity.playerService.isPlaying()) {
					// Positions are in milliseconds; dividing by 1000 gives seconds for
					// formatting, so 95000 becomes 95.
					activity.timeText.setText(AppUtils.formatDuration(activity, activity.playerService.getPosition() / 1000) + " / " + AppUtils.formatDuration(activity, activity.playerService.getDuration() / 1000));
					activity.progressSeekBar.setMax((int) this.activity.playerService.getDuration());
					activity.progressSeekBar.setProgress((int) this.activity.playerService.getPosition());
					activity.progressSeekBar.setSecondaryProgress(this.activity.playerService.getBufferedPosition());
					this.activity.progressHandler.sendEmptyMessageDelayed(0, 1000);
				}
			}
		} catch (RemoteException e) {
		}
	}
}
