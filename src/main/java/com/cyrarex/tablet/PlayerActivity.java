/*
 * Runs the now-playing screen. It binds to the playback service, and once connected it fills the
 * playing-song list from the shared queue, then refreshes the cover, the highlight and the lyrics.
 * Lyrics come from a cached timed file, a cached plain file, or the network via
 * LyricResponseHandler and LyricDownloadTask, which report back through showLyrics or showNoLyric.
 * Timed lyrics are kept in movingLyrics and the lyric list, which LyricSyncHandler reads to
 * highlight and scroll while lyricSyncMode is 1. Taps toggle the controls, edit mode, the song
 * list and lyric following.
 */
package com.cyrarex.tablet;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarex.adapter.LyricsAdapter;
import com.cyrarex.adapter.PlayingSongAdapter;
import com.cyrarex.model.MovingLyric;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.SongActions;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

/**
 * The playlist / now playing activity.
 */
public class PlayerActivity extends BaseActivity implements View.OnClickListener
{
    private ImageButton closeButton;
    private FrameLayout editFrame;
    private ImageButton editButton;
    private ImageButton closeEditButton;
    private ImageView likeButton;
    private ImageView addButton;
    private ImageView shareButton;
    private ImageView downloadButton;
    private ImageButton lyricToggleButton;
    private ImageButton searchLyricsButton;
    private LinearLayout songListLayout;
    private ImageButton openSongListButton;
    /**
     * Starts true but is set to false at the end of onCreate, so every control begins hidden until
     * the cover is tapped.
     */
    private boolean controlsVisible = true;
    /**
     * Remembered separately so updateControls shows the edit frame instead of the play button when
     * controls reappear.
     */
    private boolean editMode = false;
    /**
     * 1 means lyric following is on and LyricSyncHandler keeps rescheduling; 0 means it is off and
     * the highlight is cleared.
     */
    int lyricSyncMode = 1;
    /**
     * Read by LyricSyncHandler on every tick. showLyrics replaces the whole list with a freshly
     * parsed one.
     */
    ArrayList<MovingLyric> movingLyrics = new ArrayList<MovingLyric>();
    private ListView playlistView;
    private ImageView coverView;
    private FrameLayout lyricsFrame;
    ListView lyricListView;
    private TextView lyricTextView;
    LyricsAdapter lyricsAdapter;
    private TextView playlistTitleView;
    private PlayingSongAdapter playlistAdapter;
    private LinearLayout seekProgressLayout;
    private LinearLayout seekSoundLayout;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        AppUtils.trackScreenView(this, "AndroidTab.NowPlaying");
        this.setContentView(R.layout.nct_activity_song_player);
        this.initViews();
        
        updatingProgress = true;

        seekBar = (SeekBar) findViewById(R.id.seek_bar_progress);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
        
        volumeSeekBar = (SeekBar) findViewById(R.id.seek_bar_sound);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar is scaled to the music stream's own range, so its progress maps
        // one-to-one onto stream volume steps.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        
        seekProgressLayout = (LinearLayout) findViewById(R.id.player_linear_seekprogress);
        seekSoundLayout = (LinearLayout) findViewById(R.id.player_linear_seeksound);

        // The cover thumbnail is the tap target that shows or hides the playback controls.
        thumbImage.setOnClickListener(this);
        lyricsFrame = (FrameLayout) findViewById(R.id.player_frame_lyrics);
        lyricTextView = (TextView) findViewById(R.id.lyricstxt);
        songListLayout = (LinearLayout) findViewById(R.id.player_linear_listsong);

        openSongListButton = (ImageButton) findViewById(R.id.openlistsongBtn);
        openSongListButton.setOnClickListener(this);

        playlistTitleView = (TextView) findViewById(R.id.nct_playling_popup_txttitle);
        findViewById(R.id.nct_playing_popup_btnclose).setOnClickListener(
                this);

        lyricToggleButton = (ImageButton) findViewById(R.id.player_bnt_lyric);
        lyricToggleButton.setOnClickListener(this);

        searchLyricsButton = (ImageButton) findViewById(R.id.player_bnt_searchlyrics);
        searchLyricsButton.setOnClickListener(this);

        likeButton = (ImageButton) findViewById(R.id.player_bnt_like);
        // The like button is hidden from the start and never gets a click listener.
        likeButton.setVisibility(View.GONE);

        addButton = (ImageButton) findViewById(R.id.player_bnt_add);
        addButton.setOnClickListener(this);

        shareButton = (ImageButton) findViewById(R.id.player_bnt_share);
        shareButton.setOnClickListener(this);

        downloadButton = (ImageButton) findViewById(R.id.player_bnt_download);
        downloadButton.setOnClickListener(this);

        // EDIT
        editFrame = (FrameLayout) findViewById(R.id.player_frame_edit);
        editFrame.setVisibility(View.INVISIBLE);

        editButton = (ImageButton) findViewById(R.id.editBtn);
        editButton.setOnClickListener(this);

        closeEditButton = (ImageButton) findViewById(R.id.closeEditBnt);
        closeEditButton.setOnClickListener(this);

        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);

        lyricListView = (ListView) findViewById(R.id.lyricList);
        coverView = (ImageView) findViewById(R.id.playerContainer);
        lyricsAdapter = new LyricsAdapter(this);
        lyricListView.setAdapter(lyricsAdapter);

        playlistView = (ListView) findViewById(R.id.nct_playing_popup_list);
        playlistView.setBackgroundResource(R.drawable.nct_player_popup_bgr);
        // Taps on the playing-song list play that queue index. The lyric list has no click
        // listener.
        playlistView.setOnItemClickListener(new LyricItemClickListener(this));
        
        // The image loader is configured once in TabletApplication, and every cover on this screen
        // goes through it.
        imageLoader = ((TabletApplication)getApplicationContext()).getImageLoader();
        displayImageOptions = bolts.DataUtils.getImageOptions(R.drawable.bg_default_big);

        // Binding completes asynchronously; the playlist and lyrics stay empty until
        // onPlayerConnected runs.
        bindToService();
        controlsVisible = false;
        updateControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observe changes to the system settings.
        this.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.getContentResolver().unregisterContentObserver(settingsObserver);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (lyricHandler != null) {
            // Drops pending sync ticks so LyricSyncHandler stops rescheduling itself once the
            // activity is gone.
            lyricHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPlayerConnected() {
        // Called by ActivityServiceConnection after playerService is set, so the refresh below can
        // query the service.
        playlistAdapter = new PlayingSongAdapter(this, PlaylistQueue.getInstance().getSongs());
        playlistAdapter.enablePlayerLayout();
        playlistView.setAdapter(playlistAdapter);
        playlistTitleView.setText(PlaylistQueue.getInstance().getPlaylistTitle());
        this.refreshPlayer();
    }

    /**
     * When shown, the edit frame and the play button are mutually exclusive, chosen by editMode.
     * When hidden, all of the controls are hidden, including the edit frame.
     */
    private void updateControls() {
        if (controlsVisible) {
            seekProgressLayout.setVisibility(View.VISIBLE);
            seekSoundLayout.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);

            if (editMode) {
                editFrame.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
            } else {
                editFrame.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
            }
        } else {
            seekProgressLayout.setVisibility(View.INVISIBLE);
            seekSoundLayout.setVisibility(View.INVISIBLE);
            editFrame.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        this.closeWithTransition();
    }
    
    private void closeWithTransition() {
        this.finish();
        // Called right after finish so the exit uses the fade and slide-down animations instead of
        // the default one.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_out_to_bottom);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
		
        case R.id.closeBtn:
            closeWithTransition();
            break;

        case R.id.player_bnt_searchlyrics:
            try {
                // Forces a fresh network lookup for the current song even when a cached lyric
                // exists; the toast appears as soon as the request is queued.
                this.fetchLyric(playerService.getSongId());
                UiUtils.showToast(this, R.string.dangtimloibaihat);
            } catch (Exception e) {}
            break;

        case R.id.player_bnt_lyric:
            try {
                if (lyricSyncMode == 1) {
                    lyricSyncMode = 0;
                    // Clearing pending messages stops the sync loop, and position -1 removes the
                    // highlight.
                    lyricHandler.removeCallbacksAndMessages(null);
                    lyricsAdapter.setCurrentPosition(-1);
                    lyricToggleButton.setImageResource(R.drawable.nct_player_btn_off_lyric);
                } else {
                    lyricSyncMode = 1;
                    // The message code is irrelevant because the handler ignores it; any message
                    // starts one tick, which then keeps itself going in mode 1.
                    lyricHandler.sendEmptyMessage(90);
                    lyricToggleButton.setImageResource(R.drawable.nct_player_btn_on_lyric);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
            
        case R.id.thumbImage:
            controlsVisible = !controlsVisible;
            updateControls();
            break;
            
        case R.id.editBtn:
            // Only the frame and the play button change here; the flag is what keeps
            // updateControls consistent the next time the controls are toggled.
            editMode = true;
            editFrame.setVisibility(View.VISIBLE);
            this.setPlayButtonVisibility(View.INVISIBLE);
            break;

        case R.id.closeEditBnt:
            editMode = false;
            editFrame.setVisibility(View.INVISIBLE);
            this.setPlayButtonVisibility(View.VISIBLE);
            break;

        case R.id.player_bnt_add:
            try {
                if (playerService != null) {
                    UiUtils.showAddToPlaylistDialog(this, this.playerService.getSongId());
                }
            } catch (RemoteException e) {}
            break;

        case R.id.player_bnt_share:
            try {
                if (playerService != null) {
                    // The current song is looked up in the shared queue by the service's queue
                    // position to get its share link.
                    UiUtils.shareText(this, PlaylistQueue.getInstance().getSong(playerService.getQueuePosition()).LinkShare);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            break;
            
        case R.id.player_bnt_download:
            try {
                if (playerService != null) {
                    SongActions.downloadSong(this, PlaylistQueue.getInstance().getSong(playerService.getQueuePosition()));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            break;
            
        case R.id.openlistsongBtn:
            // The song list and the lyrics frame occupy the same place and are swapped. Opening
            // the list first scrolls it to the playing song.
            if (songListLayout.getVisibility() == View.INVISIBLE) {
                if (playerService != null) {
                    try {
                        playlistView.setSelection(playerService.getQueuePosition());
                    } catch (Exception e) {}
                }
                songListLayout.setVisibility(View.VISIBLE);
                lyricsFrame.setVisibility(View.INVISIBLE);
                openSongListButton.setImageResource(R.drawable.nct_player_btn_menu_on);
            } else {
                songListLayout.setVisibility(View.INVISIBLE);
                lyricsFrame.setVisibility(View.VISIBLE);
                openSongListButton.setImageResource(R.drawable.nct_player_btn_menu);
            }
            break;

        case R.id.nct_playing_popup_btnclose:
            songListLayout.setVisibility(View.INVISIBLE);
            lyricsFrame.setVisibility(View.VISIBLE);
            openSongListButton.setImageResource(R.drawable.nct_player_btn_menu);
            break;


        }
    }
    
    /**
     * The toggle is hidden because there is no timed list to follow.
     */
    final void showNoLyric() {
        lyricTextView.setVisibility(View.VISIBLE);
        lyricTextView.setText(R.string.no_lyric);
        lyricToggleButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void refreshPlayer() {
        super.refreshPlayer();
        try {
            if (playerService != null) {
                if (lyricsAdapter != null) {
                    // Clearing first keeps the previous song's lines from showing while the new
                    // lyric loads.
                    lyricsAdapter.clear();
                }
                final String songName = playerService.getSongId();

                if (SongActions.hasLyricFile(songName + ".lrc")) {
                    this.showLyrics(true, SongActions.readLyric(songName + ".lrc"));
                }
                else if (SongActions.hasLyricFile(songName)) {
                    this.showLyrics(false, SongActions.readLyric(songName));
                }
                else {
                    this.fetchLyric(songName);
                }
            }
        } catch (Exception ex) {}
        
        try {
            // The ".jpg" suffix is swapped for a larger variant, for example "cover.jpg" becomes
            // "cover_600.jpg". replace affects every ".jpg" in the URL.
            final String thumbUrl = playerService.getImageUrl().replace(".jpg", "") + "_600.jpg";
            imageLoader.displayImage(thumbUrl, coverView, displayImageOptions);
            
            if (playerService != null && playlistAdapter != null) {
                // Moves the playing-song list highlight to the service's current queue position.
                playlistAdapter.setPlayingPosition(playerService.getQueuePosition());
            }
        } catch (Exception e) { }
    }
    
    private void fetchLyric(final String songName) {
        // The request is asynchronous. Its result arrives later in LyricResponseHandler, which
        // then calls showLyrics or showNoLyric on this activity.
        GraphApi.getLyric(songName, new LyricResponseHandler(this, songName));
    }

    final void showLyrics(boolean isTimedLyric, String lyric) {
        // Plain text goes into a single text view and hides the sync toggle. Timed text is parsed
        // into rows for the list.
        if (!isTimedLyric) {
            lyricListView.setVisibility(View.GONE);
            lyricToggleButton.setVisibility(View.GONE);
            lyricTextView.setVisibility(View.VISIBLE);
            lyricTextView.setText(lyric);
        } else {
            lyricTextView.setVisibility(View.GONE);
            lyricToggleButton.setVisibility(View.VISIBLE);
            lyricListView.setVisibility(View.VISIBLE);
            try {
                if (lyricsAdapter != null) {
                    lyricsAdapter.clear();
                }
                if (movingLyrics != null) {
                    movingLyrics.clear();
                }
                // SongActions parses the text into rows with an ms field, which LyricSyncHandler
                // compares with the playback position. Any parse failure falls through to
                // showNoLyric.
                movingLyrics = SongActions.parseLyrics(lyric);
                lyricsAdapter.setLyrics(movingLyrics);
                lyricsAdapter.notifyDataSetChanged();
                if (lyricSyncMode == 1) {
                    lyricToggleButton.setImageResource(R.drawable.nct_player_btn_on_lyric);
                } else {
                    lyricToggleButton.setImageResource(R.drawable.nct_player_btn_off_lyric);
                }
                // The list is reset to the top and one sync tick is sent right away. In mode 0
                // that tick runs once and does not reschedule.
                lyricListView.setSelection(0);
                lyricHandler.sendEmptyMessage(0);
            } catch (Exception ex) {
                this.showNoLyric();
            }
        }
    }
    
    /**
     * Handler control sync lyrics
     */
    Handler lyricHandler = new LyricSyncHandler(this);

    /**
     * Receives system settings changes, but only between onResume and onPause.
     */
    private ContentObserver settingsObserver = new VolumeObserver(this, new Handler());

}
