/*
 * Checks that sharing a song from the quick player, a video from its own screen and a playlist
 * from its detail panel each starts an intent whose data ends with the server's share link for
 * that item's id. The items are reached through the home page's hot song and video rows and the
 * playlist grid.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.cyrarex.AppTest;
import com.cyrarex.customview.BaseSuperAbsListview;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;
import com.cyrarex.video.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareTest extends AppTest {

    // the activity's last started intent shares the stand-in's link of the item
    private static void assertShared(Activity activity, String id) {
        // A base URL ending in /v1 with id s1 becomes .../media/share/s1.html; the intent data
        // must end with u= followed by that link.
        String link = SERVER.baseUrl().replace("/v1", "/media/share/" + id + ".html");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getDataString(), share.getDataString().endsWith("u=" + link));
    }

    @Test
    public void songPlaylistAndVideoShareTheirLinks() {
        MainActivity main = launch();
        String song = playHotSong(main).SongId;
        click(main.findViewById(R.id.nct_quick_player_btn_share));
        assertShared(main, song);

        click(firstRow(main.findViewById(R.id.nct_home_videos)));
        // getNextStartedActivity takes the oldest pending intent; the song share was already taken
        // in assertShared, so this is the video's intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        idle();
        click(video.findViewById(R.id.nct_video_share_btn));
        // The video id is the "videos" extra of the intent that opened the video screen.
        assertShared(video, open.getStringExtra("videos"));

        click(main.findViewById(R.id.nct_menu_btn_playlist));
        AbsListView grid = ((BaseSuperAbsListview) main.findViewById(R.id.nct_base_abslist)).getList();
        click(grid.getChildAt(0));
        click(main.findViewById(R.id.nct_playlist_detail_btnshare));
        // The expected id is read from the grid's first item, the row that was tapped.
        assertShared(main, ((PlaylistObject) grid.getAdapter().getItem(0)).PlaylistId);
    }
}
