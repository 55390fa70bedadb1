/*
 * A lazily created single instance holds the signed-in user, the session key and an access token
 * with a local expiry time. setToken stores an expiry 30 seconds earlier than the one it is given.
 * isTokenExpired compares that expiry with the clock, and extendToken moves it forward by the
 * stored duration.
 */
package com.cyrarex.analytics;

import com.cyrarex.model.TokenObject;

public final class AuthSession {
	private static AuthSession instance = null;

	public String userId = "";
	public String userName = "";
	public String sessionKey = "";
	public String accessToken = "";
	private long tokenDuration = 0;
	/**
	 * Milliseconds since the epoch, since it is compared with System.currentTimeMillis().
	 */
	private long tokenExpiry = 0;

	public boolean signedIn = false;

	private AuthSession() {

	}

	public static AuthSession getInstance() {
		if (instance == null) {
			instance = new AuthSession();
		}

		return instance;
	}

	public final void setSignedIn() {
		signedIn = true;
	}

	public final void setSignedOut() {
		signedIn = false;
	}

	public final void setUser(String sessionKey, String id, String name) {
		this.sessionKey = sessionKey;
		userId = id;
		userName = name;
	}

	public final void setToken(TokenObject auth) {
		accessToken = auth.accessToken;
		tokenDuration = auth.timeDuration;
		// Treat the token as expired 30 seconds early
		tokenExpiry = auth.timeExpire - 1000 * 30;
	}

	public final void clearToken() {
		accessToken = "";
		tokenDuration = 0;
		tokenExpiry = 0;
	}

	/**
	 * After clearToken, or before any setToken, the expiry is 0, so this returns true.
	 */
	public final boolean isTokenExpired() {
		return System.currentTimeMillis() >= tokenExpiry;
	}

	public final void extendToken() {
		// With a duration of 3,600,000 ms the new expiry is now plus 3,570,000 ms. A duration of
		// 30,000 ms or less leaves the expiry unchanged.
		if (tokenDuration > 1000 * 30) {
			tokenExpiry = System.currentTimeMillis() + tokenDuration - 1000 * 30;
		}
	}
}
