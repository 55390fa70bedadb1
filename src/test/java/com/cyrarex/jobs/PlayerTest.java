/*
 * Drives the app's music player through its screens and checks the results against the bound
 * playback service and the shared PlaylistQueue singleton. Each UI test starts from playChart,
 * which launches the main screen, wraps the player's binder in the service interface and starts
 * the chart's first row. The quick player's title and the service's state and queue position are
 * then compared after each tap. openNowPlaying follows the quick player into the full player
 * screen, where lyrics and the song list are checked. One test calls the lyric parser directly,
 * with no screen.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.customview.VolumePopup;
import com.cyrarex.model.MovingLyric;
import com.cyrarex.model.SongObject;
import com.cyrarex.service.IMediaPlaybackService;
import com.cyrarex.service.MediaPlaybackStub;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.PlayerActivity;
import com.cyrarex.tablet.R;
import com.cyrarex.util.SongActions;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

public class PlayerTest extends AppTest {
    private MainActivity main;
    private IMediaPlaybackService service;

    // the VN song chart played from its first row (Mua Xuan Ve, which has lyrics)
    private void playChart() {
        main = launch();
        // The binder comes straight from the player's onBind, so the test can read play state,
        // queue position and mode through the service interface without a real bind.
        service = MediaPlaybackStub.asInterface(player.onBind(null));
        // The order follows the screens: the chart view is opened first, then its first row is
        // tapped, which starts playback.
        click(main.findViewById(R.id.nct_menu_btn_chart));
        click(main.findViewById(R.id.nct_item_chart_row_one));
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.nct_quick_player_txttitle)).getText().toString();
    }

    /**
     * Reads the PlaylistQueue singleton, so the expected title is whatever the queue holds at that
     * index, not a fixed string.
     */
    private static String song(int index) {
        return PlaylistQueue.getInstance().getSong(index).SongTitle;
    }

    private static void wait(int ms) {
        // Advances the main looper's clock by ms so delayed posts come due, then idle runs
        // whatever is still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /**
     * Play toggles pause and resume, next and previous each move one queue step, and each mode tap
     * raises getPlayMode by one, to 1 and then 2.
     */
    @Test
    public void quickPlayerPausesResumesSkipsCyclesModeAndSeeks() throws Exception {
        playChart();
        assertEquals("Mua Xuan Ve", title());
        assertTrue(service.isPlaying());
        click(main.findViewById(R.id.playBtn));
        assertFalse(service.isPlaying());
        click(main.findViewById(R.id.playBtn));
        assertTrue(service.isPlaying());
        click(main.findViewById(R.id.nextBtn));
        assertEquals(song(1), title());
        click(main.findViewById(R.id.previousBtn));
        assertEquals(song(0), title());
        click(main.findViewById(R.id.modeBtn));
        assertEquals(1, service.getPlayMode());
        click(main.findViewById(R.id.modeBtn));
        assertEquals(2, service.getPlayMode());

        SeekBar seek = (SeekBar) main.findViewById(R.id.seek_bar_progress);
        // Calls the bar's listener directly with fromUser true, as a drag would report it, so
        // 120000 ms reaches the service as a seek; idle runs queued main-thread work before the
        // position is read.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 120000, true);
        idle();
        assertEquals(120000, service.getPosition());
    }

    @Test
    public void playingListPopupPlaysATappedSongAndVolumePopupShows() throws Exception {
        playChart();
        click(main.findViewById(R.id.nct_quick_player_btn_menu));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.nct_playing_popup_list);
        // performItemClick with a null view, position 2 and id 0 reaches the list's item listener;
        // the service then moves to queue position 2.
        list.performItemClick(null, 2, 0);
        idle();
        assertEquals(2, service.getQueuePosition());
        assertEquals(song(2), title());

        // The list popup is closed first, so the popup found after the volume tap is the volume
        // one.
        popup.dismiss();
        click(main.findViewById(R.id.nct_quick_player_btn_volume));
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof VolumePopup);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void previousAtTheFirstSongStopsAndResetsTheQuickPlayer() throws Exception {
        playChart();
        SeekBar seek = (SeekBar) main.findViewById(R.id.seek_bar_progress);
        // With the first chart song loaded the bar's maximum is 200000; previous at index 0 has no
        // earlier song, so the player stops and the maximum drops back to 0.
        assertEquals(200000, seek.getMax());
        click(main.findViewById(R.id.previousBtn));
        assertFalse(service.isPlaying());
        assertEquals(0, seek.getMax());
    }

    @Test
    public void playWithNothingQueuedPlaysTheVnTop20() throws Exception {
        // Starts from an empty queue with an empty name; pressing play then fills the queue with
        // ten songs and starts Mua Xuan Ve.
        PlaylistQueue.getInstance().setSongs(new ArrayList<SongObject>(), "");
        main = launch();
        click(main.findViewById(R.id.playBtn));
        assertEquals("Mua Xuan Ve", title());
        assertEquals(10, PlaylistQueue.getInstance().getSongs().size());
    }

    private PlayerActivity openNowPlaying() {
        click(main.findViewById(R.id.nct_quick_player_disk_thumb));
        // The disk thumb only records an intent; the test builds PlayerActivity from it and setup
        // takes it through create, start and resume.
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    @Test
    public void timedLyricsReadHundredthsAndKeepLinesOfOneTimeInOrder() {
        ArrayList<MovingLyric> lines = SongActions.parseLyrics("[00:01.50]One\n[00:02.00]Two\n[00:02.00]Three\n");
        // 00:01.50 reads as 1 s plus 50 hundredths, so 1500 ms.
        assertEquals(1500, lines.get(0).ms);
        // Two and Three share 00:02.00 and keep their input order; trim drops any spacing around
        // the text.
        assertEquals("Two", lines.get(1).lyric.trim());
        assertEquals("Three", lines.get(2).lyric.trim());
        // A leading blank line is skipped, so the first timed line still lands at index 0 with
        // 1500 ms.
        assertEquals(1500, SongActions.parseLyrics("\n[00:01.50]One").get(0).ms);
    }

    @Test
    public void nowPlayingTimedLyricsFollowThePositionToTheLastLine() throws Exception {
        playChart();
        PlayerActivity screen = openNowPlaying();
        ListView lyrics = (ListView) screen.findViewById(R.id.lyricList);
        assertEquals(4, lyrics.getAdapter().getCount());
        // Mua Xuan Ve (245 s): four lines at 49, 98, 147 and 196 s
        service.seekTo(100000);
        // 100000 ms is 100 s, past the 98 s line and before the 147 s one, so line index 1 is
        // current; 600 ms of clock lets the screen pick up the new position.
        wait(600);
        TextView line = (TextView) lyrics.getAdapter().getView(1, null, new FrameLayout(screen));
        assertEquals("Petals fall where we used to meet", line.getText().toString().trim());
        // The current line is drawn bold; getView builds each row with a throwaway FrameLayout
        // parent since it is never laid out.
        assertEquals(Typeface.BOLD, line.getTypeface().getStyle());
        TextView last = (TextView) lyrics.getAdapter().getView(3, null, new FrameLayout(screen));
        assertEquals("Every spring I come back to you", last.getText().toString().trim());
    }

    @Test
    public void nowPlayingShowsNoLyricAndItsSongListPlaysATappedSongWithPlainLyric() throws Exception {
        playChart();
        // Song index 1 has no lyric, so lyricstxt shows the no_lyric string.
        click(main.findViewById(R.id.nextBtn));
        PlayerActivity screen = openNowPlaying();
        TextView text = (TextView) screen.findViewById(R.id.lyricstxt);
        assertEquals(screen.getString(R.string.no_lyric), text.getText().toString());

        click(screen.findViewById(R.id.openlistsongBtn));
        ((ListView) screen.findViewById(R.id.nct_playing_popup_list)).performItemClick(null, 5, 0);
        // Tapping row 5 of the screen's own song list plays that queue entry; its plain lyric then
        // replaces no_lyric in the same view, line break kept.
        idle();
        assertEquals(5, service.getQueuePosition());
        assertEquals("Nang Ha", title());
        assertEquals("Summer sun on the river\nWe walk slow in the heat", text.getText().toString());
    }

    @Test
    public void nowPlayingAddTapAfterThePlayerServiceDisconnectsDoesNotCrash() throws Exception {
        playChart();
        PlayerActivity screen = openNowPlaying();
        screen.playerService = null; // what its service connection does on a disconnect
        // The add tap runs with no service; the check is only that the activity keeps running.
        click(screen.findViewById(R.id.player_bnt_add));
        assertFalse(screen.isFinishing());
    }
}
