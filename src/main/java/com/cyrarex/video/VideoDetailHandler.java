/*
 * Handles the video-detail response by parsing it with bolts.DataUtils.parseVideoDetail. When data
 * is present, it hides the screen loading view, stores the video on the activity, sets StreamURL
 * as the video path and fills the title, artist and listen-count views in both places. It then
 * starts the same-artist request with the video's ArtistId. A null parse result, null data, a
 * failed request or any exception thrown in onSuccess is ignored.
 */
package com.cyrarex.video;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VideoDetailData;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.util.AppUtils;

import org.apache.http.Header;

final class VideoDetailHandler extends TextHttpResponseHandler {

	private VideoActivity activity;

    VideoDetailHandler(VideoActivity context) {
		this.activity = context;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			VideoDetailData original;

			if (((original = bolts.DataUtils.parseVideoDetail(responseString)) == null) || original.data == null) {
				;
			} else {
				activity.showScreenLoading(false);

			    activity.video = original.data;
			    activity.videoView.setVideoPath(activity.video.StreamURL);
			    activity.videoView.requestFocus();
			    // Any IsLiked value other than "1", in any case, gives false, and equalsIgnoreCase
			    // returns false for null.
			    activity.updateLikeState("1".equalsIgnoreCase(activity.video.IsLiked));
			    
			    activity.titleTextTop.setText(activity.video.VideoTitle);
			    activity.artistTextTop.setText(activity.video.Singername);

			    activity.itemTitleText.setText(activity.video.VideoTitle);
			    activity.itemArtistText.setText(activity.video.Singername);
			    activity.itemCountText.setText(AppUtils.formatCount(activity.video.Listened));
			    // limit the artist width so it does not overlap the count text
			    activity.itemArtistText.setMaxWidth(activity.infoLayout.getWidth() - activity.itemCountText.getWidth());

			    GraphApi.getArtistVideos(activity.video.ArtistId, new SimilarArtistHandler(activity));
			}
		} catch (Exception e) {
		}
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
