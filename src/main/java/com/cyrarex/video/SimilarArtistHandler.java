package com.cyrarex.video;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VideoData;

import org.apache.http.Header;

final class SimilarArtistHandler extends TextHttpResponseHandler {

	private VideoActivity activity;

    SimilarArtistHandler(VideoActivity context) {
		this.activity = context;
    }

    @Override
    public final void onSuccess(int i, Header[] headers, String s) {
		String tag = "getListVideoSimilarArtist_onSuccess_" + s;
		try {
        	VideoData original;

			if ((original = bolts.DataUtils.parseVideos(s)) != null && original.data != null) {
			  	activity.sameArtistAdapter.replaceItems(original.data);
			}
		} catch (Exception e) {
		}
    }

    @Override
    public final void onFailure(int i, Header[] headers, String s, Throwable throwable) {
		String tag = "getListVideoSimilarArtist_onFailure_" + s;
    }
}
