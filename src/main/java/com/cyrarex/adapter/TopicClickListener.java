/*
 * Click handler for a topic row: it posts the captured topic id and title as a topic request to
 * the adapter's handler, which is read when the row is tapped.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class TopicClickListener implements View.OnClickListener {

    private final String topicId;
    private final String title;
    private TopicAdapter adapter;

    TopicClickListener(TopicAdapter adapter, String id, String title) {
        this.adapter = adapter;
        this.topicId = id;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.postTopicRequest(adapter.handler, topicId, title);
    }

}
