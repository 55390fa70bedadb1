/*
 * Maps BROADCAST_PLAY to refreshing the main activity's player and BROADCAST_STOP to resetting its
 * player info. Other actions are ignored.
 */
package com.cyrarex.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver in order to listen playback signals.
 * 
 */
final class MainReceiver extends BroadcastReceiver {
	private MainActivity activity;
	
	MainReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("BROADCAST_PLAY")) {
			this.activity.refreshPlayer();
		} else if (intent.getAction().equals("BROADCAST_STOP")) {
			MainActivity.resetPlayerInfo(this.activity);
		}
	}
}
