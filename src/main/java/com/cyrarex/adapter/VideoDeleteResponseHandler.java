/*
 * Handles the delete-video response. On success, without inspecting the body, it removes the bound
 * position from the adapter's items, redraws the list and shows a formatted toast with the video's
 * title. On failure, the status code goes to UiUtils.showLoadError.
 */
package com.cyrarex.adapter;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class VideoDeleteResponseHandler extends TextHttpResponseHandler {
    private VideoDeleteClickListener owner;
    private final int position;
    private final VideoObject video;

    VideoDeleteResponseHandler(VideoDeleteClickListener owner, int position, VideoObject video) {
        this.owner = owner;
        this.position = position;
        this.video = video;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        // Exceptions from these steps are caught and ignored, so a failed removal shows no toast.
        try {
            owner.owner.getItems().remove(position);
            owner.owner.notifyDataSetChanged();
            UiUtils.showFormattedToast(owner.owner.context, R.string.nct_toast_del_video_cloud, video.VideoTitle);
        } catch (Exception e) {}
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        try {
            UiUtils.showLoadError(owner.owner.context, statusCode);
        } catch (Exception e) {}
    }
}
