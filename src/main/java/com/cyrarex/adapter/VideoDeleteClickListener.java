/*
 * Starts deleting one video. It passes the video's id, its title and a response handler carrying
 * the bound position and video to UiUtils.confirmDeleteVideo, together with the adapter's context.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.VideoObject;
import com.cyrarex.util.UiUtils;

final class VideoDeleteClickListener implements View.OnClickListener {
    /**
     * Package-visible so that the response handler can reach the adapter.
     */
    VideoCloudAdapter owner;
    private final VideoObject video;
    private final int position;

    VideoDeleteClickListener(VideoCloudAdapter owner, VideoObject video, int position) {
        this.owner = owner;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.confirmDeleteVideo(owner.context,
                video.VideoId,
                video.VideoTitle,
                new VideoDeleteResponseHandler(this, position, video));
    }
}
