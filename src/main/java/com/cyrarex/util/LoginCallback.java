package com.cyrarex.util;

import android.os.Bundle;

/**
 *A callback class that will be used to pass the results of the user login
 */
public interface LoginCallback {
	/**
	 * Receives the sign-in bundle, keyed id, photo, name, username, email and token.
	 */
	void onUserInfoReady(Bundle data);
}
