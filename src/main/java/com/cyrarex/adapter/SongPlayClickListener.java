/*
 * Handles a song row tap in one of two modes, read at click time. Outside edit mode it plays the
 * bound song. In edit mode it reports the row position to the adapter's actionListener when one is
 * set, and otherwise does nothing.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class SongPlayClickListener implements View.OnClickListener {
    private CloudSongAdapter owner;
    private final SongObject song;
    private final int position;

    SongPlayClickListener(CloudSongAdapter owner, SongObject song, int position) {
        this.owner = owner;
        this.song = song;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!owner.editMode) {
            SongActions.playSong(owner.context, song);
        } else if (owner.actionListener != null) {
            owner.actionListener.onPosition(position);
        }
    }
}
