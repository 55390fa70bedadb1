/*
 * Drives one MediaPlayer over the PlaylistQueue singleton, with index, mode and buffer percent
 * held here and used through the binder. play resets the player and prepares the stream
 * asynchronously; onPrepared starts it, logs the song and announces it, completion steps on
 * through move, and an error stops playback. The prepared flag gates seeking, pausing, and the
 * position and duration reads.
 */
package com.cyrarex.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GraphApi;

import java.io.IOException;
import java.util.Random;

/**
 * Plays PlaylistQueue and tells the screens with the BROADCAST_PLAY / BROADCAST_STOP broadcasts.
 */
public class PlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    private MediaPlayer player;
    private boolean prepared;
    /**
     * Queue index of the current song; it can point past the queue's end, and song() then yields
     * an empty SongObject.
     */
    private int index;
    private int mode;
    /**
     * Latest buffering percent, reset to 0 on each play.
     */
    private int bufferPercent;
    private final Random random = new Random();

    private final IBinder binder = new MediaPlaybackStub() {
        public boolean isPlaying() { return prepared && player.isPlaying(); }
        public boolean isPrepared() { return prepared; }
        public void pause() { PlayerService.this.pause(); }
        public void resume() { player.start(); }
        public void start() { play(index); }
        public void next() { move(1); }
        public void previous() { move(-1); }
        public void seekTo(int ms) { if (prepared) player.seekTo(ms); }
        // Cycles 0, 1, 2, 3, then back to 0.
        public int toggleRepeatMode() { return mode = (mode + 1) % 4; }
        public int getPlayMode() { return mode; }
        public void playAt(int index) { play(index); }
        public long getDuration() { return prepared ? player.getDuration() : 0; }
        public long getPosition() { return prepared ? player.getCurrentPosition() : 0; }
        // Duration is a long, so the product does not overflow: 200000 ms at 40% gives 80000.
        public int getBufferedPosition() { return (int) (getDuration() * bufferPercent / 100); }
        public int getQueuePosition() { return index; }
        public String getSongId() { return song().SongId; }
        public String getTrackName() { return song().SongTitle; }
        public String getArtistName() { return song().Singername; }
        public String getImageUrl() { return song().Image; }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.cyrarex.service.ACTION_PAUSE".equals(intent.getAction())) {
            pause();
        }
        // START_NOT_STICKY: after being killed the service is not recreated until started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private SongObject song() {
        PlaylistQueue queue = PlaylistQueue.getInstance();
        // An empty SongObject is returned when the queue has no songs or index is past its end.
        return queue.hasSongs() && index < queue.getSongs().size() ? queue.getSong(index) : new SongObject();
    }

    private void play(int position) {
        index = position;
        prepared = false;
        bufferPercent = 0;
        // reset returns the player to its idle state, the state that accepts setDataSource.
        player.reset();
        try {
            player.setDataSource(song().StreamURL);
            player.prepareAsync();
        } catch (IOException e) {
        }
        // Sent right away, before preparation finishes, and again from onPrepared once playback
        // starts.
        sendBroadcast(new Intent("BROADCAST_PLAY"));
    }

    private void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    private void stop() {
        prepared = false;
        player.reset();
        sendBroadcast(new Intent("BROADCAST_STOP"));
    }

    // Moves one step forward or back by the mode; without repeat, stops past either end, and on an empty queue.
    private void move(int step) {
        int size = PlaylistQueue.getInstance().getSongs().size();
        // With 5 songs at index 4 going forward: mode 0 gives 5 and stops, mode 1 replays 4, mode
        // 2 wraps to 0, mode 3 picks any of 0 to 4; going back from 0 in mode 2 gives (-1 + 5) % 5
        // = 4.
        int next = index + step;
        if (mode == 1) {
            next = index;
        } else if (mode == 2 && size > 0) {
            next = (next + size) % size;
        } else if (mode == 3 && size > 0) {
            next = random.nextInt(size);
        }
        if (next < 0 || next >= size) {
            stop();
        } else {
            play(next);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        SongObject song = song();
        // Each prepared song is added to the history and its id passed to GraphApi.recordSongHits.
        bolts.DataUtils.addSongHistory(this, song);
        GraphApi.recordSongHits(song.SongId);
        sendBroadcast(new Intent("BROADCAST_PLAY"));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        move(1);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }
}
