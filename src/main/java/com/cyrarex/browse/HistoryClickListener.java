/*
 * Click handler for the profile's history row; it posts a history request through the profile
 * fragment's handler.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class HistoryClickListener implements View.OnClickListener {
	private ProfileFragment fragment;
	
	HistoryClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		UiUtils.postHistoryRequest(fragment.handler);
	}
}
