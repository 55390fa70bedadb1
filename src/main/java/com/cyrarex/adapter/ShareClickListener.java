/*
 * Click handler for a song row's share button; each click passes the captured song and the owning
 * adapter's context to the shared share action.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class ShareClickListener implements View.OnClickListener {

    private final SongObject song;
    private SongAdapter adapter;

    ShareClickListener(SongAdapter adapter, SongObject song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        SongActions.shareSong(adapter.context, song);
    }

}
