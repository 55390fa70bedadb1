/*
 * Click handler for the profile's downloaded row; it posts a downloaded-list request through the
 * profile fragment's handler.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class OfflineClickListener implements View.OnClickListener {
	private ProfileFragment fragment;
	
	OfflineClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		UiUtils.postDownloadedRequest(fragment.handler);
	}
}
