/*
 * Passes asynchronous HTTP text replies to the owning fragment: successful bodies go to onResponse
 * and failures go to onError. This happens only while the fragment is added, so replies that
 * arrive after it has been removed are dropped.
 */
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
			fragment.onResponse(result);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
		if (fragment.isAdded()) {
			fragment.onError(result);
		}
	}

}
