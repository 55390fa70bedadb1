/*
 * Click handler for a video search result: it calls the adapter's optional action listener, then
 * opens the video list for the captured id in the adapter's context.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class VideoClickListener implements View.OnClickListener {

    private final String videoId;
    private SearchAdapter adapter;

    VideoClickListener(SearchAdapter adapter, String videoId) {
        this.adapter = adapter;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(View v) {
        // Callback action
        if (adapter.listener != null) {
            adapter.listener.onAction();
        }
        UiUtils.openVideoList(adapter.context, videoId);
    }

}
