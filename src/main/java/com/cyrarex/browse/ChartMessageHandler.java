/*
 * Turns item-tap messages from the chart pages into actions. msg.what selects songs (1), playlists
 * (2) or videos (3), and msg.arg1 must be 0, 1 or 2 for anything to happen.
 */
package com.cyrarex.browse;

import android.os.Handler;
import android.os.Message;

import com.cyrarex.util.SongActions;
import com.cyrarex.util.UiUtils;

final class ChartMessageHandler extends Handler {
    private ChartFragment fragment;

    ChartMessageHandler(ChartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overriding dispatchMessage instead of handleMessage routes every message straight into this
     * switch, so Runnables posted to this handler are not run.
     */
    @Override
    public final void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Song taps shift arg1 by one before calling loadTop20, with arg2 as the position:
                // what 1, arg1 2 and arg2 5 call loadTop20(activity, 3, 5). This is the same 0→1,
                // 1→2, 2→3 shift that ChartDetailFragment.getGenreId applies.
                switch (msg.arg1) {
                    case 0:
                        dispatchAction(1, msg.arg2);
                        break;

                    case 1:
                        dispatchAction(2, msg.arg2);
                        break;

                    case 2:
                        dispatchAction(3, msg.arg2);
                        break;

                    default:
                        break;
                }
                break;

            case 2:
                switch (msg.arg1) {
                    case 0:
                    case 1:
                    case 2:
                        // msg.obj must hold the playlist id as a String; the request goes to the
                        // fragment's inherited handler with 0 as its last argument.
                        String playlistId = (String)msg.obj;
                        UiUtils.postPlaylistRequest(fragment.handler, playlistId, 0);
                        break;

                    default:
                        break;
                }
                break;

            case 3:
                switch (msg.arg1) {
                    case 0:
                    case 1:
                    case 2:
                        String videoId = (String)msg.obj;
                        UiUtils.openVideoList(fragment.getActivity(), videoId);
                        break;

                    default:
                        break;

                }
                break;

            default:
                break;
        }
    }

    private void dispatchAction(int type, int position) {
        SongActions.loadTop20(fragment.getActivity(), type, position);
    }
}
