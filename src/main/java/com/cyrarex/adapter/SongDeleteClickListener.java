/*
 * Starts deleting one song from the playlist named by the cloud adapter's playlistId. It passes
 * the song's id, its title and a response handler to UiUtils.confirmDeleteSong. The row position
 * is captured at bind time so that the item can be removed afterward.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.UiUtils;

final class SongDeleteClickListener implements View.OnClickListener {
    CloudSongAdapter owner;
    private final SongObject song;
    private final int position;

    SongDeleteClickListener(CloudSongAdapter owner, SongObject song, int position) {
        this.owner = owner;
        this.song = song;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.confirmDeleteSong(owner.context,
                owner.playlistId,
                song.SongId,
                song.SongTitle,
                new SongDeleteResponseHandler(this, position));
    }
}
