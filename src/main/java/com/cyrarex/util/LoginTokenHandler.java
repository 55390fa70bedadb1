/*
 * Receives the signed token request started by UiUtils.requestAccessToken, stores any parsed token
 * in the shared AuthSession, and then resumes the waiting RequestAction. Success resumes it with
 * the access token; failure clears the session token and resumes it without one.
 */
package com.cyrarex.util;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.TokenData;
import com.cyrarex.model.TokenObject;
import com.cyrarex.tablet.RequestAction;

import org.apache.http.Header;

final class LoginTokenHandler extends TextHttpResponseHandler {

    private final RequestAction callback;

    LoginTokenHandler(RequestAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        // This stays empty when the body does not parse or carries no data, yet the callback below
        // still runs with it; only a non-null token is stored in the session.
        String accessToken = "";
        TokenData authResponse = bolts.DataUtils.parseToken(responseString);
        if (authResponse != null) {
            TokenObject token = authResponse.data;
            if (token != null) {
                AuthSession.getInstance().setToken(token);
                accessToken = token.accessToken;
            }
        }
        if (callback != null) {
            callback.executeWithToken(accessToken);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AuthSession.getInstance().clearToken();
        if (callback != null) {
            callback.execute();
        }
    }
}
