/*
 * A tap on the list's disconnect view hides that view and calls onRefresh, which reloads page 1
 * and replaces the rows.
 */
package com.cyrarex.browse;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	private BaseListFragment fragment;

	RetryClickListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.listView.hideDisconnect();
		fragment.onRefresh();
	}

}
