/*
 * Turns the HTTP reply to the add-video request into user feedback on the activity.
 */
package com.cyrarex.video;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class VideoInfoResponseHandler extends TextHttpResponseHandler {
	
	private VideoLoadListener listener;
	
	VideoInfoResponseHandler(VideoLoadListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			UiUtils.showErrorToast(listener.activity, statusCode);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Status 212 goes to session-expired handling and every other failure status to the
		// load-error display; exceptions from either UI call are swallowed so the callback never
		// throws.
		try {
			if (statusCode == 212) {
				UiUtils.handleSessionExpired(listener.activity, null);
			} else {
				UiUtils.showLoadError(listener.activity, statusCode);
			}
		} catch (Exception e) {
		}
	}

}
