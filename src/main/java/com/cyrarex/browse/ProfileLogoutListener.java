/*
 * Logout hook for the profile's settings popup; it switches the profile back to its logged-out
 * state, which hides the cloud section and the login-only rows.
 */
package com.cyrarex.browse;

import com.cyrarex.tablet.Stoppable;

final class ProfileLogoutListener implements Stoppable {
	private ProfileFragment fragment;
	
	ProfileLogoutListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void stop() {
		fragment.updateLoginState(false);
	}
}
