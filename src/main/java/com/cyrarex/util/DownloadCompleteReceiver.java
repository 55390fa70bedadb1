/*
 * Takes the download id from a DownloadManager broadcast and passes it to the database manager to
 * update the matching songs.
 */
package com.cyrarex.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrarex.database.DatabaseManager;

// marks the songs of a finished download as downloaded
public final class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1, and that value is still passed on.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DatabaseManager.getInstance(context).markSongsDownloaded(downloadId);
    }
}
