/*
 * Handles BaseActivity's play, next, previous and mode buttons through the bound playback service,
 * and skips the action when no service is bound. Unlike the quick player's listener, nothing here
 * checks whether the queue is empty.
 */
package com.cyrarex.tablet;

import android.os.RemoteException;
import android.view.View;

/**
 * Click listener to apply for most player buttons.
 * @see BaseActivity
 * 
 */
final class PlayerButtonListener implements View.OnClickListener {
	private BaseActivity activity;
	
	PlayerButtonListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.playBtn:
				if (null != this.activity.playerService) {
					try {
						// An unprepared player is started. A prepared one toggles between pause
						// and resume, which keeps the play button state and the progress update
						// loop in step.
						if (this.activity.playerService.isPrepared()) {
							if (this.activity.playerService.isPlaying()) {
								this.activity.playerService.pause();
								// Passes 1 after pausing and 0 after resuming; the activity
								// decides what each value shows.
								this.activity.updatePlayButton(1);
								this.activity.stopProgressUpdates();
							} else {			
								this.activity.playerService.resume();
								this.activity.updatePlayButton(0);
								this.activity.startProgressUpdates();
							}
						} else {
							this.activity.playerService.start();
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				
				break;
			case R.id.nextBtn:
				if (null != this.activity.playerService) {
					try {
						this.activity.playerService.next();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				
				break;
			case R.id.previousBtn:
				if (null != this.activity.playerService) {
					try {
						this.activity.playerService.previous();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				
				break;
			case R.id.modeBtn:
				if (null != this.activity.playerService) {
					try {
						int type = this.activity.playerService.toggleRepeatMode();
						// The activity turns the service's new repeat mode value into the matching
						// button image.
						this.activity.updateModeButton(type);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				
				break;
			default:
				break;
		}
	}
}
