/*
 * Finishes the main activity's player setup. On success it dismisses the progress dialog and shows
 * the home fragment; on cancel it first logs the user out and then does the same.
 */
package com.cyrarex.tablet;

import com.cyrarex.util.UiUtils;

final class MainCallbacks implements PlayerCallbacks {
	private MainActivity activity;
	
	MainCallbacks(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
		this.activity.dismissProgressDialog();
		this.activity.showHomeFragment();
	}
	
	@Override
	public final void onCancel() {
		UiUtils.logoutUser(this.activity);
		this.activity.dismissProgressDialog();
		this.activity.showHomeFragment();
	}
}
