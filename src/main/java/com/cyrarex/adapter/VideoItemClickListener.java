/*
 * Row click handler for VideoAdapter that opens the video list for the captured video's id in the
 * adapter's context. The video is captured when the row is bound.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.VideoObject;
import com.cyrarex.util.UiUtils;

final class VideoItemClickListener implements View.OnClickListener {

    private final VideoObject video;
    private VideoAdapter adapter;

    VideoItemClickListener(VideoAdapter adapter, VideoObject video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.openVideoList(adapter.context, video.VideoId);
    }

}
