/*
 * Click handler for a song row's download button; each click hands the captured song object and
 * the owning adapter's context to the shared download action.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class DownloadClickListener implements View.OnClickListener {

    private final SongObject song;
    private SongAdapter adapter;

    DownloadClickListener(SongAdapter adapter, SongObject song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        SongActions.downloadSong(adapter.context, song);
    }

}
