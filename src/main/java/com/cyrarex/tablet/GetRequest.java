/*
 * Wraps one HTTP GET on GraphApi's shared client so it can run later, either as is or with an
 * access token added.
 */
package com.cyrarex.tablet;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

final class GetRequest implements RequestAction {
	private final String url;
	private final RequestParams params;
	private final TextHttpResponseHandler handler;
	
	GetRequest(RequestParams params, String url,
			TextHttpResponseHandler handler) {
		this.params = params;
		this.url = url;
		this.handler = handler;
	}
	
	@Override
	public final void executeWithToken(String token) {
		// The token is put into the stored params object, so it stays there for any later call on
		// this instance.
		this.params.put("access_token", token);
		GraphApi.client.get(this.url, this.params, this.handler);
	}
	
	@Override
	public final void execute() {
		GraphApi.client.get(this.url, this.params, this.handler);
	}
}
