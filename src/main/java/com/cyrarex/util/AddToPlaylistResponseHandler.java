package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

final class AddToPlaylistResponseHandler extends TextHttpResponseHandler {

    private final Context context;

    AddToPlaylistResponseHandler(AddToPlaylistCallback callback, Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(int code, Header[] headers, String data) {
        try {
            UiUtils.showErrorToast(context, code);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        try {
            UiUtils.showLoadError(context, i);
        } catch (Exception ignored) {
        }
    }
}
