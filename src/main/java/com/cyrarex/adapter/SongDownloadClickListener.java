/*
 * On tap, hands the song captured at bind time, with the cloud adapter's context, to
 * SongActions.shareSong.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class SongDownloadClickListener implements View.OnClickListener {
    private CloudSongAdapter owner;
    private final SongObject song;

    SongDownloadClickListener(CloudSongAdapter owner, SongObject song) {
        this.owner = owner;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        SongActions.shareSong(owner.context, song);
    }
}
