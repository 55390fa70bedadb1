/*
 * Main screen: a side menu swaps content fragments into nct_main_frame, a quick player bar mirrors
 * the playback service, and a header shows the stored user photo and name. onCreate binds the
 * service and wires every view. It then either restores the session with a password login behind a
 * progress dialog, or shows user info and the home fragment right away. onResume registers the
 * play/stop receiver and redraws the bar; onPause unregisters it. Static helpers that take the
 * activity let other classes of this package drive its views, and the static instance field points
 * at the live activity from onCreate until onDestroy.
 */
package com.cyrarex.tablet;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarex.browse.ArtistCoverFragment;
import com.cyrarex.browse.ArtistFragment;
import com.cyrarex.browse.ChartFragment;
import com.cyrarex.browse.PlaylistsFragment;
import com.cyrarex.browse.ProfileFragment;
import com.cyrarex.browse.SearchFragment;
import com.cyrarex.browse.SlidingPanelFragment;
import com.cyrarex.browse.SongsFragment;
import com.cyrarex.browse.TopicFragment;
import com.cyrarex.browse.VideosFragment;
import com.cyrarex.customview.PlayingPopup;
import com.cyrarex.customview.RoundedImageView;
import com.cyrarex.customview.VolumePopup;
import com.cyrarex.model.SongObject;
import com.cyrarex.service.IMediaPlaybackService;
import com.cyrarex.service.MusicUtils;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.service.ServiceToken;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MainActivity extends BaseLoginActivity implements View.OnClickListener {

  public static final String ID_GOOGLE_ANALYTICS = "UA-00000000-0";

  private ImageLoader imageLoader;

  private DisplayImageOptions userPhotoOptions;

  private Fragment currentFragment;

  private ImageView userPhotoView;

  private TextView usernameText;

  private int selectedMenuId = 0;

  private Dialog progressDialog;

  /**
   * Read by refreshPlayer, playAt and the static helpers; each of them does nothing while it is
   * null.
   */
  public IMediaPlaybackService playerService = null;

  private ServiceToken serviceHandle;

  /**
   * Passed to MusicUtils.bindToService in onCreate.
   */
  private ServiceConnection serviceConnection = new MainServiceConnection(this);

  private BroadcastReceiver playerReceiver = new MainReceiver(this);

  private final View.OnClickListener clickListener = new MainClickListener(this);

  /**
   * Package-private so that the static helpers and package classes can update these views.
   */
  ImageButton playButton, modeButton, volumeButton;

  private ImageButton previousButton;

  private ImageButton nextButton;

  private ImageButton downloadButton, likeButton, addPlaylistButton, shareButton;

  private ImageButton menuButton;

  private RoundedImageView diskThumb;

  private DisplayImageOptions discOptions;

  TextView titleText, artistText, timeText;

  SeekBar progressSeekBar;

  PlayingPopup songListPopup;

  /**
   * Set in onCreate and cleared in onDestroy; while it is set, it keeps a reference to the
   * activity.
   */
  public static MainActivity instance = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instance = this;
    setContentView(R.layout.nct_activity_main);

    // Assumes the application context is a TabletApplication; any other type throws a
    // ClassCastException.
    imageLoader = ((TabletApplication) getApplicationContext()).getImageLoader();
    userPhotoOptions = bolts.DataUtils.getImageOptions(R.drawable.default_artist);
    discOptions = bolts.DataUtils.getImageOptions(R.drawable.default_dianhac);

    // The token is kept so onDestroy can unbind.
    serviceHandle = MusicUtils.bindToService(this, serviceConnection);

    // Initialize user info views.
    userPhotoView = (ImageView) findViewById(R.id.nct_menu_img_userphoto);
    usernameText = (TextView) findViewById(R.id.nct_menu_txt_username);

    // Initialize menu view.
    findViewById(R.id.nct_menu_userinfo).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_search).setOnClickListener(this);
    // Home starts as the selected item but is not disabled, so the first press on it still shows
    // the home fragment again.
    selectedMenuId = R.id.nct_menu_btn_home;
    findViewById(R.id.nct_menu_btn_home).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_chart).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_song).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_playlist).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_video).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_topic).setOnClickListener(this);
    findViewById(R.id.nct_menu_btn_artist).setOnClickListener(this);

    // Initialize quick player views.
    playButton = (ImageButton) findViewById(R.id.playBtn);
    previousButton = (ImageButton) findViewById(R.id.previousBtn);
    nextButton = (ImageButton) findViewById(R.id.nextBtn);
    modeButton = (ImageButton) findViewById(R.id.modeBtn);

    titleText = (TextView) findViewById(R.id.nct_quick_player_txttitle);
    artistText = (TextView) findViewById(R.id.nct_quick_player_txtartist);
    timeText = (TextView) findViewById(R.id.nct_quick_player_txttime);
    progressSeekBar = (SeekBar) findViewById(R.id.seek_bar_progress);

    diskThumb = (RoundedImageView) findViewById(R.id.nct_quick_player_disk_thumb);
    downloadButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_download);
    likeButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_like);
    addPlaylistButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_addplaylist);
    shareButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_share);
    menuButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_menu);
    volumeButton = (ImageButton) findViewById(R.id.nct_quick_player_btn_volume);

    // Set onclick lisstener to controller buttons.
    playButton.setOnClickListener(clickListener);
    previousButton.setOnClickListener(clickListener);
    nextButton.setOnClickListener(clickListener);
    modeButton.setOnClickListener(clickListener);
    downloadButton.setOnClickListener(clickListener);
    diskThumb.setOnClickListener(clickListener);
    // The like button is hidden and gets no click listener.
    likeButton.setVisibility(View.GONE); // like button hidden
    addPlaylistButton.setOnClickListener(clickListener);
    shareButton.setOnClickListener(clickListener);
    menuButton.setOnClickListener(clickListener);
    volumeButton.setOnClickListener(clickListener);
    // Seek bar drags go to a separate listener, not to clickListener.
    progressSeekBar.setOnSeekBarChangeListener(new MainSeekListener(this));

    MainItemClickListener onPopupItemClickListener = new MainItemClickListener(this);
    // Built once and anchored to the menu button; showPlayingList reuses this instance.
    songListPopup = new PlayingPopup(this, menuButton, onPopupItemClickListener);

    // Check user log-in status.
    String password = bolts.DataUtils.getPassword(this);
    // A password login runs only when restoreSession returns true and a saved password is
    // non-empty. In that case the progress dialog is shown, MainCallbacks handles the reply, and
    // no fragment is shown here. Otherwise the header and home fragment are shown at once.
    if (UiUtils.restoreSession(this) && !TextUtils.isEmpty(password)) {
      showProgressDialog();
      UiUtils.loginWithPassword(this, new MainCallbacks(this), bolts.DataUtils.getUsername(this), password);
    } else {
      updateUserInfo();
      showHomeFragment();
    }

    // Runs in both branches.
    UiUtils.checkForUpdate(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("BROADCAST_PLAY");
    intentFilter.addAction("BROADCAST_STOP");
    registerReceiver(playerReceiver, intentFilter);
    // Has no effect until playerService is set.
    refreshPlayer();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (playerReceiver != null) {
      unregisterReceiver(playerReceiver);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinds with the token from onCreate.
    MusicUtils.unbindFromService(serviceHandle);
    currentFragment = null;
    dismissProgressDialog();
    progressDialog = null;
    // Cleared so the static field no longer points at a destroyed activity.
    instance = null;
  }

  @Override
  public void onBackPressed() {
    // Back first tries to close the second panel, then the first; each close is tried only if the
    // one before it returned false. The empty branches consume the press, and only when neither
    // panel closes does the default back handling run.
    if (currentFragment instanceof SlidingPanelFragment
        && ((SlidingPanelFragment) currentFragment).closeSecondPanel()) {

    } else if (currentFragment instanceof SlidingPanelFragment
        && ((SlidingPanelFragment) currentFragment).closeFirstPanel()) {

    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    // Re-enables the previously selected item and disables the pressed one, so the selected item
    // cannot be pressed again. For example, after pressing Chart and then Song, Chart is enabled
    // again and Song is disabled.
    if (selectedMenuId != 0) {
      View oldSelectedView = findViewById(selectedMenuId);
      if (oldSelectedView != null) {
        oldSelectedView.setEnabled(true);
      }
    }
    selectedMenuId = view.getId();
    view.setEnabled(false);

    // Each case builds a new fragment, so returning to a menu item discards its previous state.
    switch (selectedMenuId) {
      case R.id.nct_menu_userinfo:
        currentFragment = new ProfileFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_search:
        currentFragment = new SearchFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_home:
        currentFragment = new ArtistCoverFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_chart:
        currentFragment = new ChartFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_song:
        currentFragment = new SongsFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_playlist:
        currentFragment = new PlaylistsFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_video:
        currentFragment = new VideosFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_topic:
        currentFragment = new TopicFragment();
        showFragment(currentFragment);
        break;

      case R.id.nct_menu_btn_artist:
        currentFragment = new ArtistFragment();
        showFragment(currentFragment);
        break;
    }
  }

  /**
   * Shows home without changing the menu selection state.
   */
  final void showHomeFragment() {
    currentFragment = new ArtistCoverFragment();
    showFragment(currentFragment);
  }

  /**
   * An empty stored username shows the nct_login text instead.
   */
  public final void updateUserInfo() {
    // Update user photo.
    imageLoader.displayImage(bolts.DataUtils.getAvatar(this), userPhotoView, userPhotoOptions);
    // Update username.
    String username = bolts.DataUtils.getUsername(this);
    if (!TextUtils.isEmpty(username)) {
      usernameText.setText(username);
    } else {
      usernameText.setText(R.string.nct_login);
    }
  }

  /**
   * Any exception from the commit is swallowed, for example the IllegalStateException thrown after
   * the state is saved, so the fragment is simply not shown.
   */
  private void showFragment(Fragment fragment) {
    try {
      getSupportFragmentManager().beginTransaction().replace(R.id.nct_main_frame, fragment)
          .commit();
    } catch (Exception e) {
    }
  }

  /**
   * Does nothing while the service is unbound; a RemoteException is ignored.
   */
  public final void playAt(int position) {
    if (playerService != null) {
      try {
        playerService.playAt(position);
      } catch (RemoteException e) {

      }
    }
  }

  /**
   * Dismiss Progress dialog.
   */
  public final void dismissProgressDialog() {
    // Dismisses only a showing dialog, and swallows any exception from dismiss.
    if (progressDialog != null && progressDialog.isShowing()) {
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Display Progress dialog.
   */
  public final void showProgressDialog() {
    // The dialog is created once, cannot be cancelled by back or by an outside touch, and later
    // calls only show it again.
    if (progressDialog == null) {
      progressDialog = UiUtils.createStyledDialog(this, R.layout.nct_layout_progress_dialog);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();
    } else if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  /**
   * Mirrors BaseActivity.updatePlayerInfo but with this layout's drawables and the image URL used
   * as given. It ends by sending progress message 0 whether or not a track is playing. A
   * RemoteException is printed and stops the update partway.
   */
  final void refreshPlayer() {
    try {
      if (playerService != null) {
        String title = playerService.getTrackName();
        String artist = playerService.getArtistName();
        if (!TextUtils.isEmpty(title)) {
          titleText.setText(title);
        }
        if (!TextUtils.isEmpty(artist)) {
          artistText.setText(artist);
        }

        // Check play state
        if (playerService.isPlaying()) {
          playButton.setBackgroundResource(R.drawable.bt_pause);
        } else {
          playButton.setBackgroundResource(R.drawable.bt_play);
        }

        // Modes 0, 1 and 2 map to none, repeat one and repeat all; any other value shows shuffle.
        int mode = playerService.getPlayMode();
        if (mode == 0) {
          modeButton.setBackgroundResource(R.drawable.bt_mode_none);
        } else if (mode == 1) {
          modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_one);
        } else if (mode == 2) {
          modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_all);
        } else {
          modeButton.setBackgroundResource(R.drawable.bt_mode_shuffle);
        }

        imageLoader.displayImage(playerService.getImageUrl(), diskThumb, discOptions);

        progressHandler.sendEmptyMessage(0);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the current song info with the progress reset to zero.
   */
  static void resetPlayerInfo(MainActivity activity) {
    // Does the same as refreshPlayer except the cover and the progress tick, and then zeroes the
    // time and seek bar.
    try {
      if (activity.playerService != null) {
        String title = activity.playerService.getTrackName();
        String artist = activity.playerService.getArtistName();
        if (!TextUtils.isEmpty(title)) {
          activity.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(artist)) {
          activity.artistText.setText(artist);
        }

        // Check play state
        if (activity.playerService.isPlaying()) {
          activity.playButton.setBackgroundResource(R.drawable.bt_pause);
        } else {
          activity.playButton.setBackgroundResource(R.drawable.bt_play);
        }

        int mode = activity.playerService.getPlayMode();
        if (mode == 0) {
          activity.modeButton.setBackgroundResource(R.drawable.bt_mode_none);
        } else if (mode == 1) {
          activity.modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_one);
        } else if (mode == 2) {
          activity.modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_all);
        } else {
          activity.modeButton.setBackgroundResource(R.drawable.bt_mode_shuffle);
        }

        // Only the left side goes through formatDuration; the total after the slash is the literal
        // "0".
        activity.timeText.setText(AppUtils.formatDuration(activity, 0L) + " / 0");
        // With max 0, progress and secondary progress of 0 give an empty bar.
        activity.progressSeekBar.setMax(0);
        activity.progressSeekBar.setProgress(0);
        activity.progressSeekBar.setSecondaryProgress(0);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the popup with the songs being played.
   */
  static void showPlayingList(MainActivity activity) {
    // The popup opens only when it is closed, the queue is non-empty and the service is bound. The
    // service's queue position marks the current song.
    if (!activity.songListPopup.isShowing()) {
      ArrayList<SongObject> songs = PlaylistQueue.getInstance().getSongs();
      if (songs != null && songs.size() > 0 && activity.playerService != null) {
        try {
          activity.songListPopup.showWithSongs(songs, PlaylistQueue.getInstance().getPlaylistTitle(),
              activity.playerService.getQueuePosition());
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  static void showVolumePopup(MainActivity activity) {
    // A new popup is built on each call and anchored to the volume button.
    new VolumePopup(activity, activity.volumeButton).show();
  }

  /**
   * Declared last, but field initializers all run at construction, before onCreate, so
   * refreshPlayer always finds it set. It uses the main looper, so ticks run on the UI thread.
   */
  Handler progressHandler = new MainProgressHandler(this, Looper.getMainLooper());

}
