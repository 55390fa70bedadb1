/*
 * Loads the tapped video into the activity when a network is available; otherwise shows a
 * connection toast and keeps the current video.
 */
package com.cyrarex.video;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	
	private VideoActivity activity;
	
	PlaylistItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		if (AppUtils.isNetworkAvailable(activity)) {
			// The position indexes relatedAdapter, so attach this listener only to the list that
			// adapter backs.
			VideoObject video = activity.relatedAdapter.getItem(position);
			activity.loadVideo(video.VideoId);
		} else {
			UiUtils.showToast(activity, R.string.check_connection);
		}
	}
	
}
