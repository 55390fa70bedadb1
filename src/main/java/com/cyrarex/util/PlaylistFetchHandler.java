/*
 * Finishes a playlist-detail request from SongActions.playPlaylist: a successful response is
 * parsed and, when that yields a result, its playlist is queued at the stored position with
 * history saved. Progress is dismissed either way, and a failure also shows the status-code error,
 * swallowing any exception from doing so.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.PlaylistDetailData;

import org.apache.http.Header;

final class PlaylistFetchHandler extends TextHttpResponseHandler {

    private Context context;
    
    private int position;

    public PlaylistFetchHandler(Context c, int pos) {
        context = c;
        position = pos;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, String responseString) {
    	PlaylistDetailData data = bolts.DataUtils.parsePlaylistDetail(responseString);
        if (data != null) {
            SongActions.addPlaylistToQueue(context, data.data, position, true);
        }
        UiUtils.dismissMainProgress();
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
