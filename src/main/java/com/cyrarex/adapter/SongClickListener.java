/*
 * Click handler for a song search result: it calls the adapter's optional action listener, then
 * builds a SongObject holding only the captured id and asks the shared play action to play it in
 * the adapter's context.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

final class SongClickListener implements View.OnClickListener {

    private final String songId;
    private SearchAdapter adapter;

    SongClickListener(SearchAdapter adapter, String songId) {
        this.adapter = adapter;
        this.songId = songId;
    }

    @Override
    public final void onClick(View v) {
        // Callback action
        if (adapter.listener != null) {
            adapter.listener.onAction();
        }
        // Play song
        SongObject song = new SongObject();
        song.SongId = songId;
        SongActions.playSong(adapter.context, song);
    }

}
