/*
 * Parses the related-videos response with bolts.DataUtils.parseVideos and puts the parsed list
 * into the activity's relatedAdapter through replaceItems. A null result, null data, any thrown
 * exception and a failed request are all ignored.
 */
package com.cyrarex.video;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VideoData;

import org.apache.http.Header;

final class RelatedVideosHandler extends TextHttpResponseHandler {

	private VideoActivity activity;

    RelatedVideosHandler(VideoActivity context) {
		this.activity = context;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
        	VideoData original;

			if ((original = bolts.DataUtils.parseVideos(responseString)) != null && original.data != null) {				
			  	activity.relatedAdapter.replaceItems(original.data);
			}
		} catch (Exception e) {
		}
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
