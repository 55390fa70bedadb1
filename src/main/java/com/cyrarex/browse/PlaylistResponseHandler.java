/*
 * Handles the reply to the profile's playlist request and updates the profile fragment directly.
 * On success it fills playlistAdapter and shows the edit button only when at least one playlist
 * came back. A failure with status 212 opens the session-expired flow and marks the user as logged
 * out. Either way it takes part in the shared cloudLoadDone handshake and then calls
 * loadCloudInfo.
 */
package com.cyrarex.browse;

import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class PlaylistResponseHandler extends TextHttpResponseHandler {
    ProfileFragment fragment;

    PlaylistResponseHandler(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
            final String responseString) {
        // Replies that arrive while the fragment is not added are dropped before any view is
        // touched.
        if (!fragment.isAdded()) {
            return;
        }
        final PlaylistData data = bolts.DataUtils.parsePlaylists(responseString);
        // A null result or a null list leaves the adapter and the edit button as they were.
        if (data != null && data.data != null) {
            fragment.playlistAdapter.replaceItems(data.data);
            fragment.btnEditPlaylist
                    .setVisibility(data.data.size() > 0 ? View.VISIBLE
                            : View.GONE);
        }
        // the cloud section is shown once both playlists and videos have answered
        if (!fragment.cloudLoadDone)
            fragment.cloudLoadDone = true;
        else {
            // Reached only when cloudLoadDone was already true; the first reply to arrive only
            // sets the flag.
            fragment.cloudStub.setVisibility(View.VISIBLE);
            UiUtils.dismissMainProgress();
        }
        fragment.loadCloudInfo();
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
            final String responseString, final Throwable throwable) {
        if (!fragment.isAdded()) {
            return;
        }
        // The session-expired dialog gets RetryListener, and the handshake below still runs after
        // it.
        if (statusCode == 212) {
            UiUtils.handleSessionExpired(fragment.getActivity(),
                    new RetryListener(this));
            fragment.updateLoginState(false);
        }
        // the cloud section is shown once both playlists and videos have answered
        if (!fragment.cloudLoadDone)
            fragment.cloudLoadDone = true;
        else {
            // Reached only when cloudLoadDone was already true; the first reply to arrive only
            // sets the flag.
            fragment.cloudStub.setVisibility(View.VISIBLE);
            UiUtils.dismissMainProgress();
        }
        fragment.loadCloudInfo();
    }
}
