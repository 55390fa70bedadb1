/*
 * Downloads a timed lyric off the main thread and passes it to the player activity. It first
 * decrypts the text with a key and cleans it. On success it shows and caches the lyric. Otherwise
 * it falls back to the plain lyric or the no-lyric message.
 */
package com.cyrarex.tablet;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyrarex.util.SongActions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

final class LyricDownloadTask extends AsyncTask
{
    private PlayerActivity activity;
    private String songName;
    private String fallbackLyric;
    
    public LyricDownloadTask(PlayerActivity activity, final String songName, final String fallbackLyric) {
        this.activity = activity;
        this.songName = songName;
        this.fallbackLyric = fallbackLyric;
    }
    
    @Override
    protected final Object doInBackground(Object... datas) {
        // The cast works because LyricResponseHandler calls execute with a String[]: index 0 is
        // the lyric URL and index 1 is the decryption key.
        return downloadLyric((String[])datas);
    }
    
    @Override
    protected final void onPostExecute(Object lyric) {
        try {
            if (!TextUtils.isEmpty((String)lyric)) {
                activity.showLyrics(true, (String)lyric);
                // The ".lrc" suffix marks the cached file as timed, so refreshPlayer later reloads
                // it through showLyrics(true, ...).
                SongActions.saveLyric((String)lyric, songName + ".lrc");
            }
            else {
                if (!TextUtils.isEmpty(fallbackLyric)) {
                    activity.showLyrics(false, fallbackLyric);
                }
                else {
                    activity.showNoLyric();
                }
            }
        } catch (Exception e) {}
    }
    
    private static String downloadLyric(String... args) {
        // Any failure while downloading or decrypting leaves this empty string, which sends
        // onPostExecute to the fallback branch.
        String lyric = "";
        try {
            URL url = new URL(args[0]);
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String str;
                while ((str = reader.readLine()) != null) {
                    builder.append(str);
                }
            }
            // Decrypt the downloaded lyric with the given key, then normalize line breaks and drop empty timed lines
            lyric = bolts.DataUtils.decryptLyric(builder.toString(), args[1]);
            // The pattern also removes lines made only of several timestamps, such as
            // "[00:12.34][00:15.00]" followed by a newline.
            lyric = lyric.replaceAll("\r\n", "\n").replaceAll("\n\r", "\n").replaceAll("(\\[\\d\\d:\\d\\d\\.\\d\\d\\]){1,}\\\n", "");
        } catch (Exception e) {}
        return lyric;
    }
}
