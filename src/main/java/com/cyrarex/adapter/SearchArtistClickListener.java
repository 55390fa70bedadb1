/*
 * Click handler for an artist search result: it calls the adapter's optional action listener
 * first, then posts an artist request with the captured id to the adapter's handler.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class SearchArtistClickListener implements View.OnClickListener {

    private final String artistId;
    private SearchAdapter adapter;

    SearchArtistClickListener(SearchAdapter adapter, String artistId) {
        this.adapter = adapter;
        this.artistId = artistId;
    }

    @Override
    public final void onClick(View v) {
        // Callback action
        if (adapter.listener != null) {
            adapter.listener.onAction();
        }
        // Post artist request
        UiUtils.postArtistRequest(adapter.handler, artistId);
    }

}
