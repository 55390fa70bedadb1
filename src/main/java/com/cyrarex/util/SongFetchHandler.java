/*
 * Finishes a song-detail request from SongActions: the response is parsed and, by the action code
 * fixed at construction, the fetched song is queued for play (0), cached for download (1) or
 * shared (2). A null parse result or song, or any other code, leads to nothing beyond dismissing
 * progress; failure dismisses progress and shows the status error, with exceptions swallowed.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.SongDetailData;
import com.cyrarex.tablet.R;

import org.apache.http.Header;

final class SongFetchHandler extends TextHttpResponseHandler {

    private Context context;
    private int action;

    public SongFetchHandler(Context c, int action) {
        context = c;
        this.action = action;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, String responseString) {
        try {
            SongDetailData data = bolts.DataUtils.parseSongDetail(responseString);
            if (data == null || data.data == null) {
            }
            else {
                // 0: play, 1: download, 2: share
                switch (action) {
                case 0:
                    SongActions.addSongToQueue(context, data.data);
                    break;
                case 1:
                    // Rechecked on the fetched song, since downloadSong could only check the copy
                    // it had before fetching.
                    if ("false".equalsIgnoreCase(data.data.AllowDownload)) {
                        UiUtils.showToast(context, R.string.nct_toast_block_download);
                    }
                    else {
                        UiUtils.showFormattedToast(context, R.string.nct_toast_download_song, data.data.SongTitle);
                        // Stored under the default playlist as an offline song, as downloadSong
                        // does for songs that already have a link.
                        SongActions.cacheSong(context, data.data, DatabaseManager.PLAYLIST_DEFAULT, DatabaseManager.TYPE_SONG_OFFLINE);
                    }
                    break;
                case 2:
                    UiUtils.shareText(context, data.data.LinkShare);
                    break;
                }
            }
            UiUtils.dismissMainProgress();
        }
        catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] header, String errorString, Throwable throwable) {
        try {
            UiUtils.dismissMainProgress();
            UiUtils.showLoadError(context, statusCode);
        }
        catch (Exception e) {
        }
    }
}
