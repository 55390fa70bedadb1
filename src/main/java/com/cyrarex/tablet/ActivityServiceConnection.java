/*
 * Bridges the playback service binding to a BaseActivity. On connect it wraps the binder as the
 * playback interface, stores it on the activity and then notifies the activity. On disconnect it
 * sets the reference back to null, so callers must check playerService before use.
 */
package com.cyrarex.tablet;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyrarex.service.MediaPlaybackStub;

final class ActivityServiceConnection implements ServiceConnection 
{
    private BaseActivity activity;
    
    ActivityServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        activity.playerService = MediaPlaybackStub.asInterface(service);
        activity.onPlayerConnected();
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.playerService = null;
    }
}
