/*
 * On tap, opens the video list through UiUtils.openVideoList with the bound video's id and the
 * adapter's context. The video is captured at bind time.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.VideoObject;
import com.cyrarex.util.UiUtils;

final class VideoPlayClickListener implements View.OnClickListener {
    private VideoCloudAdapter owner;
    private final VideoObject video;

    VideoPlayClickListener(VideoCloudAdapter owner, VideoObject video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.openVideoList(owner.context, video.VideoId);
    }
}
