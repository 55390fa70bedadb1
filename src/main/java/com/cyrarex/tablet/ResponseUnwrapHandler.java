/*
 * Sits between the HTTP client and another handler and parses each success body as a BaseData
 * envelope. Only a code of 0 counts as success; it extends the auth session token and forwards
 * msg, parsed as an integer, in place of the HTTP status.
 */
package com.cyrarex.tablet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.BaseData;

import org.apache.http.Header;

final class ResponseUnwrapHandler extends TextHttpResponseHandler {
	private final TextHttpResponseHandler delegate;
	
	ResponseUnwrapHandler(TextHttpResponseHandler delegate) {
		super();
		this.delegate = delegate;
	}
	
	@Override
	public final void onSuccess(int status, Header[] headers, String body) {
		BaseData result = bolts.DataUtils.parseBase(body);
		
		if (null != result) {
			if (0 == result.code) {
				AuthSession.getInstance().extendToken();
				int resultCode = 0;
				
				try {
					// A non-numeric msg leaves resultCode at 0, so msg "ok" forwards 0.
					resultCode = Integer.parseInt(result.msg);
				} catch (NumberFormatException e) {
				}
				
				delegate.onSuccess(resultCode, headers, body);
			} else {
				// A nonzero code becomes the failure status. An unparseable body or any transport
				// failure forwards -1 instead.
				delegate.onFailure(result.code, headers, body, null);
			}
		} else {	
			delegate.onFailure(-1, headers, body, null);
		}
	}
	
	@Override
	public final void onFailure(int status, Header[] headers, String body,
			Throwable error) {
		delegate.onFailure(-1, headers, body, error);
	}
}
