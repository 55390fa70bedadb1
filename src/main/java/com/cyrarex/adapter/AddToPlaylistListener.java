/*
 * Click handler for a song row's add-to-playlist button; each click opens the playlist dialog for
 * the captured song's id, using the owning adapter's context.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.UiUtils;

final class AddToPlaylistListener implements View.OnClickListener {

    private final SongObject song;
    private SongAdapter adapter;

    AddToPlaylistListener(SongAdapter adapter, SongObject song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showAddToPlaylistDialog(adapter.context, song.SongId);
    }

}
