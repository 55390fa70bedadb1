/*
 * On tap, calls UiUtils.showAddToPlaylistDialog with the bound song's id and the cloud adapter's
 * context. The song is captured when the row is bound.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.UiUtils;

final class SongInfoClickListener implements View.OnClickListener {
    private CloudSongAdapter owner;
    private final SongObject song;

    SongInfoClickListener(CloudSongAdapter owner, SongObject song) {
        this.owner = owner;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showAddToPlaylistDialog(owner.context, song.SongId);
    }
}
