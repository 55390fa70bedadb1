/*
 * Reacts to the audio-becoming-noisy broadcast by pausing the video activity and bringing its
 * controls on screen.
 */
package com.cyrarex.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

/**
 * Handles headphones coming unplugged.
 */
final class NoisyAudioReceiver extends BroadcastReceiver {

	private VideoActivity activity;

	NoisyAudioReceiver(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
			activity.pause();
			// Controls are toggled only when hidden, since toggling while visible would hide them.
			if (activity.contentTopLayout.getVisibility() != View.VISIBLE) {
				activity.toggleControls();
			}
		}
	}
}
