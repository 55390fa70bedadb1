/*
 * Turns a fetched Facebook profile into a login call to the app's own API. It reads the id, email,
 * name and username, fills any gaps with fallbacks, and builds a large picture URL from the id. It
 * then passes these with the session's access token to GraphApi.loginWithFacebook, whose response
 * goes to the activity's response handler.
 */
package com.cyrarex.tablet;

import android.text.TextUtils;

import com.facebook.Session;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnProfileListener;

/**
 * Handles profile for Facebook.
 * @see BaseLoginActivity
 * 
 */
final class FacebookProfileListener extends OnProfileListener {
	private BaseLoginActivity activity;
	
	FacebookProfileListener(BaseLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onFail(String reason) {
	}

	@Override
	public final void onComplete(Object object) {
		final Profile profile = (Profile) object;
		Session session =  activity.facebook.getSession();
		
		// Continues only when there is a profile and an open session; otherwise the result is
		// dropped silently.
		if (null != profile && (null != session) && session.isOpened()) {
			final String fbid = profile.getId();
			final String picture = "http://graph.facebook.com/" + fbid + "/picture?type=large";
			final String accessToken = session.getAccessToken();
			String email = profile.getEmail();
			String fullname = profile.getName();
			String userName = profile.getUsername();
			
			if (TextUtils.isEmpty(email) || email.equals("null")) {
				email = fbid + "@facebook.com";
				
				if (TextUtils.isEmpty(fullname)) {
					fullname = fbid;
				}
				
				if (TextUtils.isEmpty(userName) || userName.equals("null")) {
					userName = fbid;
				}
			} else {
				int index = email.indexOf("@");
				
				if (TextUtils.isEmpty(fullname)) {
					if (index > 0) {
						fullname = email.substring(0, index);
					} else {
						fullname = email.substring(0, 0);
					}
				}
				
				if (TextUtils.isEmpty(userName) || userName.equals("null")) {
					if (index > 0) {
						userName = email.substring(0, index);
					} else {
						userName = email.substring(0, 0);
					}
				}
			}
			
			GraphApi.loginWithFacebook(fbid, picture, fullname, userName, email, accessToken, activity.responseHandler);
		}
	}
}
