/*
 * Maps BROADCAST_PLAY to refreshing BaseActivity's player and BROADCAST_STOP to
 * BaseActivity.refreshPlayerInfo for that activity. Other actions are ignored.
 */
package com.cyrarex.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver in order to listen playback signals.
 * 
 */
final class PlaybackReceiver extends BroadcastReceiver {
	private BaseActivity activity;
	
	PlaybackReceiver(BaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("BROADCAST_PLAY")) {
			this.activity.refreshPlayer();
		} else if (intent.getAction().equals("BROADCAST_STOP")) {
			BaseActivity.refreshPlayerInfo(this.activity);
		}
	}
}
