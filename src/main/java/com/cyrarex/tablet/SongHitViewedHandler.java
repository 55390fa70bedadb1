/*
 * Empty-bodied callback for GraphApi.recordSongHits, which lets the hit-count request be sent
 * while its outcome, success or failure, is discarded.
 */
package com.cyrarex.tablet;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

final class SongHitViewedHandler extends TextHttpResponseHandler {

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

    }

}
