/*
 * Loads the tapped same-artist video when a network is available; otherwise shows a connection
 * toast and leaves playback unchanged.
 */
package com.cyrarex.video;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

final class RelatedItemClickListener implements AdapterView.OnItemClickListener {
	
	private VideoActivity activity;
	
	RelatedItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		if (AppUtils.isNetworkAvailable(activity)) {
			// The position indexes sameArtistAdapter, so attach this listener only to the list
			// that adapter backs.
			VideoObject video = activity.sameArtistAdapter.getItem(position);
			activity.loadVideo(video.VideoId);
		} else {
			UiUtils.showToast(activity, R.string.check_connection);
		}
	}

}
