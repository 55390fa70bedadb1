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
		
		if (null != profile && (null != session) && session.isOpened()) {
			final String fbid = profile.getId();
			final String picture = "http://graph.facebook.com/" + fbid + "/picture?type=large";
			final String accessToken = session.getAccessToken();
			String testEmail = profile.getEmail();
			String fullname = profile.getName();
			String userName = profile.getUsername();
			
			if (TextUtils.isEmpty(testEmail) || testEmail.equals("null")) {
				testEmail = fbid + "@facebook.com";
				
				if (TextUtils.isEmpty(fullname)) {
					fullname = fbid;
				}
				
				if (TextUtils.isEmpty(userName) || userName.equals("null")) {
					userName = fbid;
				}
			} else {
				int index = testEmail.indexOf("@");
				
				if (TextUtils.isEmpty(fullname)) {
					if (index > 0) {
						fullname = testEmail.substring(0, index);
					} else {
						fullname = testEmail.substring(0, 0);
					}
				}
				
				if (TextUtils.isEmpty(userName) || userName.equals("null")) {
					if (index > 0) {
						userName = testEmail.substring(0, index);
					} else {
						userName = testEmail.substring(0, 0);
					}
				}
			}
			
			GraphApi.loginWithFacebook(fbid, picture, fullname, userName, testEmail, accessToken, activity.responseHandler);
		}
	}
}
