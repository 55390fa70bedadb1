/*
 * Handles a click on a video chart row by passing the adapter's context and the RefId captured at
 * bind time to UiUtils.openVideoList.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class ChartVideoClickListener implements View.OnClickListener {

	private ChartVideoAdapter owner;
	private final String refId;

	ChartVideoClickListener(ChartVideoAdapter owner, String refId) {
		this.owner = owner;
		this.refId = refId;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.openVideoList(owner.context, refId);
	}

}
