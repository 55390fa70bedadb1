/*
 * Binds to the media playback service and keeps a small player bar (title, artist, play/pause,
 * mode and cover image) in step with it, for activities that extend this class. A subclass calls
 * initViews before any refresh, because updatePlayerInfo and the button updaters write into the
 * views found there, and calls bindToService so that onDestroy has a token to unbind. While the
 * activity is resumed, a receiver listens for the BROADCAST_PLAY and BROADCAST_STOP actions.
 * Progress ticks are message 0 on progressHandler, and they are sent only while updatingProgress
 * is true.
 */
package com.cyrarex.tablet;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarex.service.IMediaPlaybackService;
import com.cyrarex.service.MusicUtils;
import com.cyrarex.service.ServiceToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseActivity extends BaseLoginActivity {

    public IMediaPlaybackService playerService = null;
    private ServiceToken serviceHandle;
    /**
     * Gates the start, stop and onPause calls on progressHandler; while it is false, no progress
     * message is sent or removed.
     */
    public boolean updatingProgress = false;

    private ImageButton modeButton;
    private TextView titleText, singerText;

    public SeekBar seekBar;

    public ImageButton previousButton, nextButton, playButton;
    public ImageView thumbImage;

    public SeekBar volumeSeekBar;

    /**
     * Passed to MusicUtils.bindToService in bindToService.
     */
    private ServiceConnection serviceConnection = new ActivityServiceConnection(this);

    private BroadcastReceiver playerReceiver = new PlaybackReceiver(this);

    public AudioManager audioManager;
    public ImageLoader imageLoader;

    public DisplayImageOptions displayImageOptions;

    /**
     * One listener instance serves the play, previous, next and mode buttons.
     */
    private final View.OnClickListener clickListener = new PlayerButtonListener(this);

    /**
     * Built on the main looper, so progress messages are handled on the UI thread where the views
     * may be touched.
     */
    Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PLAY");
        intentFilter.addAction("BROADCAST_STOP");
        registerReceiver(playerReceiver, intentFilter);
        // A connected service may have changed track or state while the activity was paused, so
        // the bar is redrawn on every resume.
        if (playerService != null) {
            refreshPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerReceiver != null) {
            unregisterReceiver(playerReceiver);
        }
        // Drops any pending progress tick so updates do not run while the activity is off screen.
        if (updatingProgress) {
            progressHandler.removeMessages(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds with the token from bindToService before the activity is torn down.
        MusicUtils.unbindFromService(serviceHandle);
        super.onDestroy();
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void onPlayerConnected() {}

    public final void initViews() {
        titleText = (TextView) findViewById(R.id.titleTxt);
        singerText = (TextView) findViewById(R.id.singerTxt);
        playButton = (ImageButton) findViewById(R.id.playBtn);
        playButton.setOnClickListener(clickListener);
        previousButton = (ImageButton) findViewById(R.id.previousBtn);
        previousButton.setOnClickListener(clickListener);
        nextButton = (ImageButton) findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(clickListener);
        modeButton = (ImageButton) findViewById(R.id.modeBtn);
        modeButton.setOnClickListener(clickListener);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
    }

    /**
     * The null check lets callers use this before initViews without a NullPointerException.
     */
    public final void setPlayButtonVisibility(int visibility) {
        if (playButton != null) playButton.setVisibility(visibility);
    }

    public final void bindToService() {
        serviceHandle = MusicUtils.bindToService(this, serviceConnection);
    }

    /**
     * Public entry point that subclasses may override to redraw more than the player bar.
     */
    public void refreshPlayer() {
        updatePlayerInfo();
    }

    /**
     * An empty title or artist keeps the previous text. For the cover, every ".jpg" is removed and
     * "_600.jpg" is appended, so "a/song.jpg" becomes "a/song_600.jpg". A RemoteException is
     * printed and ends the update early, which can leave the views partly refreshed.
     */
    private void updatePlayerInfo() {
        try {
            if (playerService != null) {
                String title = playerService.getTrackName();
                String artist = playerService.getArtistName();
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                }
                if (!TextUtils.isEmpty(artist)) {
                    singerText.setText(artist);
                }
                // Playing shows the pause icon (0) and starts progress ticks; stopped shows the
                // play icon (1) and does not start ticks.
                if (playerService.isPlaying()) {
                    updatePlayButton(0);
                    startProgressUpdates();
                } else {
                    updatePlayButton(1);
                }
                updateModeButton(playerService.getPlayMode());
                // Load the 600px variant of the song image.
                if (!TextUtils.isEmpty(playerService.getImageUrl()))
                    imageLoader.displayImage(playerService.getImageUrl().replace(".jpg", "") + "_600.jpg",
                            thumbImage, displayImageOptions);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Lets the helper classes of this package refresh the player views.
    static void refreshPlayerInfo(BaseActivity activity) {
        activity.updatePlayerInfo();
    }

    /**
     * Modes 0, 1 and 2 map to none, repeat one and repeat all; any other value, negatives
     * included, shows the shuffle icon.
     */
    public final void updateModeButton(int mode) {
        if (mode == 0) {
            modeButton.setBackgroundResource(R.drawable.nct_player_btn_mode_none);
        } else if (mode == 1) {
            modeButton.setBackgroundResource(R.drawable.nct_player_btn_mode_repeat_one);
        } else if (mode == 2) {
            modeButton.setBackgroundResource(R.drawable.nct_player_btn_mode_repeat_all);
        } else {
            modeButton.setBackgroundResource(R.drawable.nct_player_btn_mode_shuffle);
        }
    }

    /**
     * Values other than 0 and 1 leave the current background unchanged.
     */
    public final void updatePlayButton(int playOrPause) {
        if (playOrPause == 0) {
            playButton.setBackgroundResource(R.drawable.nct_player_btn_pause);
        } else if (playOrPause == 1) {
            playButton.setBackgroundResource(R.drawable.nct_player_btn_play);
        }
    }

    public final void startProgressUpdates() {
        if (updatingProgress) {
            progressHandler.sendEmptyMessage(0);
        }
    }

    public final void stopProgressUpdates() {
        if (updatingProgress) {
            progressHandler.removeMessages(0);
        }
    }

    /**
     * Requires playerService to be set; if it is null, the call throws a NullPointerException.
     */
    public final void playAt(int position) {
        try {
            playerService.playAt(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
