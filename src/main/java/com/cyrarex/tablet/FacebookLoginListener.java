/*
 * Reacts to a finished Facebook login by requesting the user's profile through the activity's
 * Facebook helper, with the result going to the activity's profile listener. The other login
 * callbacks do nothing.
 */
package com.cyrarex.tablet;

import com.sromku.simple.fb.Permission.Type;
import com.sromku.simple.fb.listeners.OnLoginListener;

/**
 * Handles login for Facebook.
 * @see BaseLoginActivity
 * 
 */
final class FacebookLoginListener implements OnLoginListener {
	private BaseLoginActivity activity;
	
	FacebookLoginListener(BaseLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLogin() {
		// Any exception from the profile request is swallowed, so the login then ends with no
		// further callback.
		try {
			activity.facebook.getProfile(activity.profileListener);
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onThinking() {
	}

	@Override
	public final void onFail(String reason) {
	}

	@Override
	public final void onException(Throwable throwable) {
	}
	
	@Override
	public final void onNotAcceptingPermissions(Type type) {
	}
}
