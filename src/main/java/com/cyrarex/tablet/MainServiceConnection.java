/*
 * Keeps the main activity's playerService field in step with the binding. On connect it wraps the
 * binder as the playback interface and refreshes the player view. On disconnect it clears the
 * field, which the activity's listeners check before calling the service.
 */
package com.cyrarex.tablet;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyrarex.service.MediaPlaybackStub;

/**
 * Defines implementation for {@link ServiceConnection} connection.
 * 
 */
final class MainServiceConnection implements ServiceConnection {
	private MainActivity activity;
	
	MainServiceConnection(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		this.activity.playerService = MediaPlaybackStub.asInterface(service);
		this.activity.refreshPlayer();
	}
	
	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.activity.playerService = null;
	}
}
