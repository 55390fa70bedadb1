/*
 * Handles the lyric lookup response for one song. A parsed result with a timed-lyric URL starts
 * LyricDownloadTask, passing the plain lyric as fallback. Otherwise the plain lyric is shown and
 * cached. An empty result or a failed request shows the no-lyric message.
 */
package com.cyrarex.tablet;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.LyricData;
import com.cyrarex.util.SongActions;

import org.apache.http.Header;

final class LyricResponseHandler extends TextHttpResponseHandler
{
    private PlayerActivity activity;
    private final String songName;
    
    LyricResponseHandler(PlayerActivity activity, final String songName) {
        this.activity = activity;
        this.songName = songName;
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        try {            
            final LyricData info = bolts.DataUtils.parseLyric(response);
            if (info != null && info.data != null) {
                
                if (!TextUtils.isEmpty(info.data.TimedLyric)) {
                    // The element order matters: the URL comes first and the decryption key
                    // second, because downloadLyric reads them by index.
                    new LyricDownloadTask(activity, songName, info.data.Lyric).execute(new String[] {info.data.TimedLyric, info.data.KeyDecryptLyric});
                }
                else {
                    final String lyric = info.data.Lyric;
                    if (!TextUtils.isEmpty(lyric)) {
                        activity.showLyrics(false, lyric);
                        // The file is saved without ".lrc", so refreshPlayer treats it as plain
                        // text on the next load.
                        SongActions.saveLyric(lyric, songName);
                    }
                    else {
                        activity.showNoLyric();
                    }
                }
            }
            else {
                activity.showNoLyric();
            }
        } catch (Exception e) {}
    }
        
    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
        try {
            // The failure callback ignores the status code and body, so every failed request looks
            // the same as "no lyric" to the user.
            activity.showNoLyric();
        } catch (Exception ex) {}
    }
}
