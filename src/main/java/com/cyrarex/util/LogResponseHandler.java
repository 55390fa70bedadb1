/*
 * HTTP text handler that ignores successful responses and clears the AuthSession token on any
 * failure, whatever the status code.
 */
package com.cyrarex.util;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;

import org.apache.http.Header;

final class LogResponseHandler extends TextHttpResponseHandler {

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String result) {
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        AuthSession.getInstance().clearToken();
    }

}
