/*
 * Wraps a caller's handler and reroutes each reply by its parsed body: a body with code 0 reaches
 * onSuccess with msg as the status, and anything else reaches onFailure, with -1 when parsing
 * gives null or the HTTP call fails.
 */
package com.cyrarex.tablet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.BaseData;

import org.apache.http.Header;

final class BaseDataResponseHandler extends TextHttpResponseHandler {
    private final TextHttpResponseHandler handler;

    BaseDataResponseHandler(TextHttpResponseHandler textHttpResponseHandler) {
        handler = textHttpResponseHandler;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        BaseData data = bolts.DataUtils.parseBase(responseString);
        if (data != null) {
            // Only code 0 extends the session token; code 5, say, becomes onFailure(5, ...).
            if (data.code == 0) {
                AuthSession.getInstance().extendToken();
                int msgCode = 0;
                try {
                    // A msg of "7" gives status 7; a null or non-numeric msg throws here and
                    // leaves 0.
                    msgCode = Integer.parseInt(data.msg);
                } catch (NumberFormatException e) {
                    // a non-numeric msg is passed on as 0
                }

                handler.onSuccess(msgCode, headers, responseString);
            } else {
                handler.onFailure(data.code, headers, responseString, null);
            }
        } else {
            handler.onFailure(-1, headers, responseString, null);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
        handler.onFailure(-1, headers, s, throwable);
    }
}
