/*
 * Turns three local broadcast actions into profile reloads. The playlist action reloads cloud
 * playlists and cloud info, the video action reloads cloud videos and cloud info, and the
 * cloud-info action reloads only the info. ProfileFragment registers it in onResume and
 * unregisters it in onPause.
 */
package com.cyrarex.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ProfileBroadcastReceiver extends BroadcastReceiver {
	private ProfileFragment fragment;
	
	ProfileBroadcastReceiver(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Comparing with the constant first lets an intent without an action match nothing instead
		// of throwing.
		if ("BROADCAST_LOAD_PLAYLIST".equals(action)) {
			fragment.loadCloudPlaylists();
			fragment.loadCloudInfo();
		} else if ("BROADCAST_LOAD_VIDEO".equals(action)) {
			fragment.loadCloudVideos();
			fragment.loadCloudInfo();
		} else if ("BROADCAST_LOAD_CLOUD_INFO".equals(action)) {
			fragment.loadCloudInfo();
		}
	}
}
