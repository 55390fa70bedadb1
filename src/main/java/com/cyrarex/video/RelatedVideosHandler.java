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
    public final void onSuccess(int i, Header[] headers, String s) {
		String tag = "getVideoRelated_onSuccess_" + s;
		try {
        	VideoData original;

			if ((original = bolts.DataUtils.parseVideos(s)) != null && original.data != null) {				
			  	activity.relatedAdapter.replaceItems(original.data);
			}
		} catch (Exception e) {
		}
    }

    @Override
    public final void onFailure(int i, Header[] headers, String s, Throwable throwable) {
		String tag = "getVideoRelated_onFailure_" + s;
    }
}
