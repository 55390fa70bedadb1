/*
 * Click handler for a playlist search result: it calls the adapter's optional action listener
 * first, then posts a playlist request for the captured id to the adapter's handler, passing 0 as
 * the extra argument.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class SearchPlaylistClickListener implements View.OnClickListener {

    private final String playlistId;
    private SearchAdapter adapter;

    SearchPlaylistClickListener(SearchAdapter adapter, String playlistId) {
        this.adapter = adapter;
        this.playlistId = playlistId;
    }

    @Override
    public final void onClick(View v) {
        // Callback action
        if (adapter.listener != null) {
            adapter.listener.onAction();
        }
        // Post playlist request
        UiUtils.postPlaylistRequest(adapter.handler, playlistId, 0);
    }

}
