package com.cyrarex.browse;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

final class ResponseHandler extends TextHttpResponseHandler {

	private BaseFragment fragment;

	ResponseHandler(BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String result) {
		if (fragment.isAdded()) {
			String message = "onSuccess__arg0=" + statusCode + "__result=" + result;
			fragment.onResponse(result);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
		if (fragment.isAdded()) {
			String message = "onFailure__arg0=" + statusCode + "__result=" + result;
			fragment.onError(result);
		}
	}

}
