/*
 * Fills a list view with parsed playlists as PlaylistToAddAdapter rows tied to one song id and a
 * Refreshable. A non-empty parsed list replaces the view's adapter; an empty or unparsable
 * response leaves the current adapter in place, with exceptions swallowed.
 */
package com.cyrarex.util;

import android.content.Context;
import android.widget.ListView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.adapter.PlaylistToAddAdapter;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.Refreshable;

import java.util.ArrayList;

import org.apache.http.Header;

final class PlaylistResponseHandler extends TextHttpResponseHandler {

    private Context context;
    private ListView listView;
    private String songId;
    private Refreshable callback;

    public PlaylistResponseHandler(Context mContext,
                                   ListView listView, String songId, Refreshable callback) {
        this.context = mContext;
        this.listView = listView;
        this.songId = songId;
        this.callback = callback;

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String result) {
        try {

            PlaylistData playlistData = bolts.DataUtils.parsePlaylists(result);
            if (playlistData != null) {
                ArrayList<PlaylistObject> playlistObjects = playlistData.data;
                if (playlistObjects != null && playlistObjects.size() > 0) {
                    PlaylistToAddAdapter adapter = new PlaylistToAddAdapter(
                            context, playlistObjects, songId, callback);
                    listView.setAdapter(adapter);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        // Status 212 is handled as an expired session: the callback refreshes first, and then
        // UiUtils handles the expiry with a null second argument; every other status shows a load
        // error. The callback is used here without a null check, so it must be non-null whenever a
        // 212 can arrive.
        if (statusCode == 212) {
            callback.refresh();
            UiUtils.handleSessionExpired(context, null);
        } else {
            UiUtils.showLoadError(context, statusCode);
        }
    }

}
