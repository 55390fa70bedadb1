/*
 * Checks the Profile's My Music panels (history, favorites, uploads and downloaded songs) and the
 * download paths that feed them, on a launched MainActivity. open() taps a Profile item, captures
 * every text in the sliding panel and closes it again, so several items can be read in turn from
 * the same Profile screen. Downloads are followed from the quick-player or playlist button through
 * DatabaseManager rows and Robolectric's DownloadManager shadow. A completed download is simulated
 * by broadcasting ACTION_DOWNLOAD_COMPLETE with the request id.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class MyMusicTest extends AppTest {

    // opens a Profile item; returns the texts of the panel it opened, then closes it
    private static List<String> open(MainActivity main, int item) {
        // Asserts the item is visible, so a hidden Profile fails here instead of clicking a view
        // that could not be reached.
        assertTrue(main.findViewById(item).isShown());
        click(main.findViewById(item));
        View panel = slide(main);
        List<String> shown = texts(panel);
        click(main.findViewById(R.id.nct_main_btn_close_sliding_first));
        // The second slide() lets the closing panel finish before the next item is opened.
        slide(main);
        return shown;
    }

    @Test
    public void profileListsHistoryFavoritesAndUploads() {
        MainActivity main = launch();
        SongObject played = playHotSong(main);
        signIn(main);
        // History is read after signing in, yet it must include the song played before sign-in.
        List<String> history = open(main, R.id.nct_profile_item_history);
        assertTrue(history.contains(app.getString(R.string.nct_music_history)));
        assertTrue(history.contains(played.SongTitle));
        // the stand-in's demo likes s1 and s13 and uploaded s30
        List<String> liked = open(main, R.id.nct_profile_item_favorite);
        assertTrue(liked.contains(app.getString(R.string.nct_music_favorite)));
        assertTrue(liked.containsAll(List.of("Mua Xuan Ve", "Paper Hearts")));
        List<String> uploads = open(main, R.id.nct_profile_item_upload);
        assertTrue(uploads.contains(app.getString(R.string.nct_music_upload)));
        assertTrue(uploads.contains("Small Rooms"));
    }

    @Test
    public void downloadedSongIsListedOnceItsDownloadCompletes() {
        MainActivity main = launch();
        SongObject song = playHotSong(main);
        click(main.findViewById(R.id.nct_quick_player_btn_download));
        SongObject saved = null;
        // The download button stores the song as not downloaded under playlist 1, type Offline,
        // with its DownloadManager id kept in AllowDownload.
        for (SongObject row : DatabaseManager.getInstance(app).getNotDownloadedSongs("1", "Offline")) {
            if (row.SongId.equals(song.SongId)) saved = row;
        }
        // That stored id finds the request, whose source must be the song's download link and
        // whose destination must be its StreamURL file.
        long id = Long.parseLong(saved.AllowDownload);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(Uri.parse(song.Linkdown), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(new File(saved.StreamURL)), shadowOf(request).getDestination());

        // The completion broadcast carrying the id is what moves the song to the downloaded list;
        // idle() lets the receiver run.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        click(main.findViewById(R.id.nct_menu_userinfo));
        List<String> downloaded = open(main, R.id.nct_profile_item_offline);
        assertTrue(downloaded.contains(app.getString(R.string.nct_music_downloaded)));
        assertTrue(downloaded.contains(song.SongTitle));
        // The saved file must sit in the same folder AppUtils.getDownloadPath gives for a sample
        // media URL.
        assertEquals(new File(saved.StreamURL).getParent(), new File(AppUtils.getDownloadPath("https://127.0.0.1/media/a.mp3")).getParent());
    }

    @Test
    public void playlistDownloadSavesOnlyTheCheckedSongs() {
        MainActivity main = launch();
        click(main.findViewById(R.id.nct_menu_btn_playlist));
        click(((SuperGridview) main.findViewById(R.id.nct_base_abslist)).getList().getChildAt(0));
        View panel = slide(main);
        String title = ((TextView) panel.findViewById(R.id.nct_playlist_detail_txttitle)).getText().toString();
        click(panel.findViewById(R.id.nct_playlist_detail_btndownload));
        ((CheckBox) panel.findViewById(R.id.nct_download_playlist_checkbox)).setChecked(false);
        String song = ((TextView) panel.findViewById(R.id.nct_hotsong_txt_title)).getText().toString();
        click(row(panel, song));
        click(panel.findViewById(R.id.nct_download_playlist_btndownload));

        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The saved playlist is found by title because its id is not known here; finishing the
        // loop without a match fails the test.
        for (PlaylistObject list : DatabaseManager.getInstance(app).getOfflinePlaylists()) {
            if (list.PlaylistTitle.equals(title)) {
                List<SongObject> saved = DatabaseManager.getInstance(app).getNotDownloadedSongs(list.PlaylistId, "Offline");
                assertEquals(song, saved.get(0).SongTitle);
                assertEquals(1, saved.size());
                return;
            }
        }
        fail("no saved playlist " + title);
    }
}
