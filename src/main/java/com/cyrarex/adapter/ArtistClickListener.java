/*
 * Handles a tap on an artist row by passing its artist id and the adapter's current handler to
 * UiUtils.postArtistRequest.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class ArtistClickListener implements View.OnClickListener {
    private ArtistAdapter adapter;
    private final String artistId;

    ArtistClickListener(ArtistAdapter adapter, String artistId) {
        this.adapter = adapter;
        this.artistId = artistId;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.postArtistRequest(adapter.handler, artistId);
    }
}
