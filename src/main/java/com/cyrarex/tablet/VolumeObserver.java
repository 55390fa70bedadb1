/*
 * Keeps PlayerActivity's volume bar in step with the system music volume. On every observed
 * change, it reads the STREAM_MUSIC level from the activity's AudioManager and sets that as the
 * bar's progress.
 */
package com.cyrarex.tablet;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * 
 * {@link ContentObserver} for monitoring changes in volume preference
 *
 */
final class VolumeObserver extends ContentObserver {
	private PlayerActivity activity;
	
	VolumeObserver(PlayerActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}
	
	@Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        // Skips the update while either the bar or the audio manager is null.
        if (null != activity.volumeSeekBar && null != activity.audioManager) {
            int currentStreamVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            activity.volumeSeekBar.setProgress(currentStreamVolume);
        }
    }
}
