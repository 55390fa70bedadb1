/*
 * Starts or cancels the download of a cloud playlist when its sync toggle changes. Turning it on
 * queues the whole playlist as a cloud playlist. Turning it off removes the pending system
 * downloads of songs the database still lists as not downloaded, leaving finished songs in place.
 */
package com.cyrarex.browse;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.CompoundButton;

import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.SongObject;
import com.cyrarex.util.SongActions;

import java.util.ArrayList;

final class SyncToggleListener implements  CompoundButton.OnCheckedChangeListener{
    private CloudPlaylistDetailFragment fragment;

    SyncToggleListener(CloudPlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SongActions.downloadPlaylist(fragment.getActivity(), fragment.playlist, DatabaseManager.TYPE_PLAYLIST_CLOUD);
        }
        else {
            // If no playlist has parsed yet, turning the toggle off does nothing.
            if (fragment.playlist != null) {
                Context context = fragment.getActivity();
                String pid = fragment.playlist.PlaylistId;
                // remove the downloads of this playlist's songs that are not downloaded yet
                ArrayList<SongObject> songs = DatabaseManager.getInstance(context).getNotDownloadedSongs(pid, DatabaseManager.TYPE_SONG_CLOUD);
                // Each song's AllowDownload value is parsed as a DownloadManager id. A song whose
                // parse or removal fails is skipped, and the outer catch ends the cancel if
                // getting the service or walking the list fails.
                try {
                    DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                    for (SongObject song : songs) {
                        try {
                            downloadManager.remove(Integer.parseInt(song.AllowDownload));
                        } catch (Exception e) {}
                    }
                } catch (Exception e) {}
            }
        }
    }
}
