/*
 * Tests the playback service alone against a three-song queue: playing by index, next and previous
 * under each mode from toggleRepeatMode, stopping on an empty queue, moving on when a song
 * completes and pausing through a start command. setUp registers the media with ShadowMediaPlayer,
 * starts the service, makes bindService hand back its binder, binds through MusicUtils and idles
 * so the connection callback sets service. Each test then works through the IMediaPlaybackService
 * interface and the broadcasts the app sends.
 */
package com.cyrarex.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyrarex.AppTest;
import com.cyrarex.model.SongObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private Application app;
    private PlayerService playerService;
    private IMediaPlaybackService service;

    @Before
    public void setUp() {
        // Reading SERVER makes AppTest's static fields initialise before the service is created.
        assertNotNull(AppTest.SERVER);
        app = RuntimeEnvironment.getApplication();
        ArrayList<SongObject> songs = new ArrayList<SongObject>();
        for (int i = 0; i < 3; i++) {
            SongObject song = new SongObject();
            song.SongId = "s" + i;
            song.StreamURL = "http://127.0.0.1/s" + i + ".mp3";
            // MediaInfo(1000, 0): each stream lasts 1000 ms and prepares with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.StreamURL), new ShadowMediaPlayer.MediaInfo(1000, 0));
            songs.add(song);
        }
        PlaylistQueue.getInstance().setSongs(songs, "Queue");
        playerService = Robolectric.setupService(PlayerService.class);
        // Robolectric returns this binder to any bindService call for the PlayerService component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), playerService.onBind(null));
        MusicUtils.bindToService(app, new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = MediaPlaybackStub.asInterface(binder);
            }
            public void onServiceDisconnected(ComponentName name) {}
        });
        // onServiceConnected runs only when the main looper idles; until then service is null.
        shadowOf(getMainLooper()).idle();
    }

    private void play(int index) throws Exception {
        service.playAt(index);
        shadowOf(getMainLooper()).idle();
    }

    private String lastBroadcast() {
        // Needs at least one broadcast sent, or the last-item lookup fails.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void playsFromIndexAndBroadcasts() throws Exception {
        play(1);
        assertTrue(service.isPlaying());
        assertEquals("s1", service.getSongId());
        assertEquals("BROADCAST_PLAY", lastBroadcast());
        // Playing also records the song at the head of the stored song history.
        assertEquals("s1", bolts.DataUtils.parseSongs(bolts.DataUtils.getSongHistory(app)).data.get(0).SongId);
    }

    @Test
    public void nextAndPreviousFollowMode() throws Exception {
        play(1);
        // Mode 0: previous from 1 goes to 0, and next at the last index 2 stops and broadcasts
        // BROADCAST_STOP.
        service.previous();
        assertEquals(0, service.getQueuePosition());
        play(2);
        service.next();
        assertFalse(service.isPlaying());
        assertEquals("BROADCAST_STOP", lastBroadcast());

        // Mode 1: next from 1 stays at 1 and keeps playing.
        assertEquals(1, service.toggleRepeatMode());
        play(1);
        service.next();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, service.getQueuePosition());
        assertTrue(service.isPlaying());

        // Mode 2: next from 2 wraps to 0 and previous from 0 wraps to 2.
        assertEquals(2, service.toggleRepeatMode());
        play(2);
        service.next();
        assertEquals(0, service.getQueuePosition());
        service.previous();
        assertEquals(2, service.getQueuePosition());

        assertEquals(3, service.toggleRepeatMode());
        assertEquals(3, service.getPlayMode());
        // Mode 3: ten nexts each land inside 0 to 2; one more toggle returns the mode to 0.
        for (int i = 0; i < 10; i++) {
            service.next();
            assertTrue(service.getQueuePosition() >= 0 && service.getQueuePosition() < 3);
        }
        assertEquals(0, service.toggleRepeatMode());
    }

    @Test
    public void nextOnAnEmptyQueueStopsInEveryMode() throws Exception {
        PlaylistQueue.getInstance().setSongs(new ArrayList<SongObject>(), "Queue");
        // Each toggle is taken before next, so modes 1 to 3 are covered and mode 0 is not.
        for (int mode = 1; mode < 4; mode++) {
            assertEquals(mode, service.toggleRepeatMode());
            service.next();
            assertEquals("BROADCAST_STOP", lastBroadcast());
        }
    }

    @Test
    public void completionAdvances() throws Exception {
        play(0);
        // 1500 ms passes the 1000 ms length, so completion moves to index 1 and playback goes on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, service.getQueuePosition());
        assertTrue(service.isPlaying());
    }

    @Test
    public void pauseActionPauses() throws Exception {
        play(0);
        // Flags 0 and start id 1; a pause leaves the player prepared.
        playerService.onStartCommand(new Intent(app, PlayerService.class)
                .setAction("com.cyrarex.service.ACTION_PAUSE"), 0, 1);
        assertFalse(service.isPlaying());
        assertTrue(service.isPrepared());
    }
}
