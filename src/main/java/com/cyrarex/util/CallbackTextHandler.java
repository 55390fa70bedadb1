/*
 * HTTP text handler that, when the response body parses into base data, calls the callback with
 * the value captured at construction and then shows a toast for the status code through UiUtils. A
 * body that parses to null produces neither; a failed request shows a load error, and any
 * exception from that is swallowed.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.BaseData;
import com.cyrarex.tablet.TextCallback;

import org.apache.http.Header;

final class CallbackTextHandler extends TextHttpResponseHandler {

    private final TextCallback callback;
    private final String requestValue;

    private final Context context;

    CallbackTextHandler(EditPlaylistClickListener editPlaylistClickListener, TextCallback callback,
                        String requestValue, Context context) {
        this.callback = callback;
        this.requestValue = requestValue;
        this.context = context;
    }

    public final void onSuccess(int statusCode, Header[] headers, String response) {
        BaseData data = bolts.DataUtils.parseBase(response);
        if (data != null) {
            callback.onText(requestValue);
            UiUtils.showErrorToast(context, statusCode);
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        try {
            UiUtils.showLoadError(context, statusCode);
        } catch (Exception e) {
        }
    }

}
