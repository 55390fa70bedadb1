/*
 * Login-dialog callback that switches the profile to its logged-in state once login succeeds; a
 * cancelled login leaves the screen unchanged.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.PlayerCallbacks;

final class ProfileLoginCallback implements PlayerCallbacks {
	private ProfileFragment fragment;
	
	ProfileLoginCallback(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess() {
		fragment.updateLoginState(true);
	}

	@Override
	public final void onCancel() {
	}
}
