/*
 * Takes the reply to the profile's cloud-info request and writes the used storage size into the
 * profile's cloud-size label, making the label visible; a failed request leaves the label
 * untouched.
 */
package com.cyrarex.browse;

import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.CloudInfoData;

import org.apache.http.Header;

final class CloudInfoResponseHandler extends
		TextHttpResponseHandler {
	private ProfileFragment fragment;
	CloudInfoResponseHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			String response) {
		// The reply arrives asynchronously, so the fragment may already be detached and its views
		// unusable.
		if (fragment.isAdded()) {
			CloudInfoData data = bolts.DataUtils.parseCloudInfo(response);
			if (data != null && data.data != null) {
				// The label exists only after the cloud stub has been inflated on login, so it can
				// still be null here.
				if (fragment.txtCloudSize != null) {
					fragment.txtCloudSize.setVisibility(View.VISIBLE);
					fragment.txtCloudSize.setText(data.data.UsedSize);
				}
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		
	}
}
