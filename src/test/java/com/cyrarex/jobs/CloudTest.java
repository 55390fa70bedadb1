/*
 * Covers the signed-in cloud features by driving MainActivity: adding the playing song to a
 * playlist, liking a playlist, managing cloud playlists from Profile, and syncing a cloud folder
 * for download. Afterwards it checks the server's record of the demo user's cloud playlists. The
 * helpers cloud() and count() read that record by title, so assertions check what the server
 * stored, not only what the screen shows. Sync is checked against Robolectric's DownloadManager
 * shadow and the not-downloaded rows DatabaseManager holds.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.stubserver.ApiServer;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CloudTest extends AppTest {

    /**
     * Returns the first of demo's cloud playlists with exactly this title, or null when none
     * matches.
     */
    static ApiServer.Item cloud(String title) {
        for (ApiServer.Item list : SERVER.cloudPlaylists("demo")) {
            if (list.title.equals(title)) return list;
        }
        return null;
    }

    @Test
    public void addDialogSignsInThenAddsThePlayingSongToAPlaylistOrANewOne() {
        MainActivity main = launch();
        String song = playHotSong(main).SongId;
        click(main.findViewById(R.id.nct_quick_player_btn_addplaylist));
        // The add button leads to login while signed out; after logIn the add-to-playlist dialog
        // is the latest dialog.
        logIn();
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.nct_addplaylist_list), "Road trip"));
        assertTrue(cloud("Road trip").items.contains(song));

        // Now signed in, the second tap opens the dialog, where a typed name and create make a
        // playlist holding only this song.
        click(main.findViewById(R.id.nct_quick_player_btn_addplaylist));
        type(R.id.nct_addplaylist_edt, "Night drive", R.id.nct_addplaylist_btncreate);
        assertEquals(List.of(song), cloud("Night drive").items);
    }

    @Test
    public void likeCopiesThePlaylistIntoTheCloudOnce() {
        MainActivity main = launch();
        signIn(main);
        click(main.findViewById(R.id.nct_menu_btn_playlist));
        click(((SuperGridview) main.findViewById(R.id.nct_base_abslist)).getList().getChildAt(0));
        View panel = slide(main);
        String title = ((TextView) panel.findViewById(R.id.nct_playlist_detail_txttitle)).getText().toString();
        // The count is taken before liking so the check compares against whatever the cloud
        // already holds under that title.
        int before = count(title);
        click(panel.findViewById(R.id.nct_playlist_detail_btnlike));
        // A second like must not copy the playlist again, so the count rises by exactly one.
        click(panel.findViewById(R.id.nct_playlist_detail_btnlike));
        assertEquals(before + 1, count(title));
        assertEquals(app.getString(R.string.nct_toast_added_playlist_to_cloud), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts rather than finds, so duplicate copies of a title are detected.
     */
    private static int count(String title) {
        int n = 0;
        for (ApiServer.Item list : SERVER.cloudPlaylists("demo")) {
            if (list.title.equals(title)) n++;
        }
        return n;
    }

    @Test
    public void profileCreatesRenamesAndDeletesCloudPlaylists() {
        MainActivity main = launch();
        signIn(main);
        // the cloud section shows once playlists and videos answered; no progress dialog stays
        assertTrue(main.findViewById(R.id.nct_cloud_playlist_grid).isShown());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        click(main.findViewById(R.id.nct_profile_mycloud_playlist_btncreate));
        type(R.id.nct_createplaylist_edt, "Rainy days", R.id.nct_createplaylist_btncreate);
        assertNotNull(row(main.findViewById(R.id.nct_cloud_playlist_grid), "Rainy days"));
        // The server id is kept so the rename can be shown to change the same playlist instead of
        // creating another.
        String id = cloud("Rainy days").id;

        click(main.findViewById(R.id.nct_profile_mycloud_playlist_btnedit));
        View panel = slide(main);
        // Edit mode exposes the per-row edit and delete buttons used below.
        click(panel.findViewById(R.id.nct_btn_edit));
        click(row(panel, "Rainy days").findViewById(R.id.nct_item_cloud_btnedit));
        type(R.id.nct_createplaylist_edt, "Sunny days", R.id.nct_createplaylist_btncreate);
        assertEquals(id, cloud("Sunny days").id);

        // After confirmation, the delete must remove the playlist both on the server and from the
        // panel.
        click(row(panel, "Sunny days").findViewById(R.id.nct_item_cloud_btndel));
        confirm();
        assertNull(cloud("Sunny days"));
        assertNull(row(panel, "Sunny days"));
    }

    @Test
    public void cloudFolderSyncDownloadsItsSongsAndASongIsDeleted() {
        MainActivity main = launch();
        signIn(main);
        // Copied because the delete below changes the server's list, and the copy keeps the
        // original order for comparison.
        List<String> songs = new ArrayList<String>(cloud("Road trip").items);
        click(row(main.findViewById(R.id.nct_cloud_playlist_grid), "Road trip"));
        View panel = slide(main);
        click(panel.findViewById(R.id.nct_cloudfolder_detail_btnsync));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each song in the folder gives one download request and one not-downloaded row under
        // playlist id u1-trip and type Cloud.
        assertEquals(songs.size(), shadowOf(downloads).getRequestCount());
        assertEquals(songs.size(), DatabaseManager.getInstance(app).getNotDownloadedSongs("u1-trip", "Cloud").size());

        // The first title view in the panel is the first song, which is why the expected list
        // drops index 0 after the delete.
        String title = ((TextView) panel.findViewById(R.id.nct_hotsong_txt_title)).getText().toString();
        click(row(panel, title).findViewById(R.id.nct_hotsong_btn_del));
        confirm();
        assertEquals(songs.subList(1, songs.size()), cloud("Road trip").items);
        assertNull(row(panel, title));
    }
}
