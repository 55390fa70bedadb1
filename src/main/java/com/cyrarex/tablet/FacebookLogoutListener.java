/*
 * Implements every Facebook logout callback as an empty method, and the constructor keeps no
 * reference to the activity, so logging out has no visible effect here.
 */
package com.cyrarex.tablet;

import com.sromku.simple.fb.listeners.OnLogoutListener;

/**
 * Handles logout for Facebook.
 * @see BaseLoginActivity
 * 
 */
final class FacebookLogoutListener implements OnLogoutListener {
	FacebookLogoutListener(BaseLoginActivity activity) {
	}
	
	@Override
	public final void onLogout() {
	}

	@Override
	public final void onFail(String reason) {
	}

	@Override
	public final void onException(Throwable throwable) {
	}
	
	@Override
	public final void onThinking() {
	}
}
