/*
 * Row click handler for SongAdapter that checks the adapter's menuMode at click time. When
 * menuMode is off it plays the captured song. When it is on it passes the captured row position to
 * the adapter's menu listener, if one is set.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class SongItemClickListener implements View.OnClickListener {

    private final int position;
    private final SongObject song;
    private SongAdapter adapter;

    SongItemClickListener(SongAdapter adapter, SongObject song, int position) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!adapter.menuMode) {
            SongActions.playSong(adapter.context, song);
        } else {
            if (adapter.menuListener != null) {
                adapter.menuListener.onPosition(position);
            }
        }
    }

}
