/*
 * Plays one video whose id comes from the intent's "videos" extra, shows its details and two lists
 * of other videos, and drives an overlay of playback controls. onCreate wires the views and
 * listeners, sends a pause action to PlayerService, registers for AUDIO_BECOMING_NOISY and calls
 * loadVideo, whose response handlers fill video, the text views and both adapters. Package-private
 * fields are the state shared with the listener, task and handler classes in this package. The
 * hideControlsTask on handler toggles the top and bottom panels after 5000 ms. Swipe gestures are
 * scaled by seekRange and volumeRange into seek, volume and brightness changes.
 */
package com.cyrarex.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.cyrarex.adapter.SameArtistVideoAdapter;
import com.cyrarex.adapter.VideoRelatedAdapter;
import com.cyrarex.model.VideoObject;
import com.cyrarex.service.PlayerService;
import com.cyrarex.tablet.BaseLoginActivity;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.Locale;
import java.util.Timer;

/**
 * Every click target in the layout uses this activity as its listener, and onClick routes each one
 * by view id.
 */
public class VideoActivity extends BaseLoginActivity implements View.OnClickListener {
	
	/** Panel khi dang xem toan man hinh **/
	private View mainLayout;
	private LinearLayout leftLayout;
	private View rightLayout;
	View infoLayout;
	RelativeLayout contentLayout;
	// Panel thao tac ben tren
	View contentTopLayout;
	// Panel thao tac ben duoi
	View contentBottomLayout;
	private ImageButton closeButton;
	private ImageButton zoomButton;
	// Nut play/pause
	ImageView playButton;
	private ImageButton likeButton;
	// Nut share, like ben tren, chi hien khi zoom toan man hinh
	private ImageButton shareTopButton;
	private ImageButton likeTopButton;
	TextView titleTextTop;
	TextView artistTextTop;
	// Ten bai hat
	TextView itemTitleText;
	// Ten nghe si
	TextView itemArtistText;
	// So luot nghe
	TextView itemCountText;
	// Progress cho man hinh khi vua vao
	private View screenLoadingView;
	// Progress cua video
	private View contentLoadingView;
	/** END **/
	
	/** Toast khi thay doi do sang, am luong **/
	View toastLayout;
	private ImageView toastImage;
	private TextView toastText;
	/** END **/
	
	/** Nhan su kien AUDIO_BECOMING_NOISY (vd: rut tai nghe) **/
	private NoisyAudioReceiver audioNoisyReceiver;
	/** END **/
	
	private HorizontalListView sameArtistList;
	// Danh sach bai hat cung nghe si
	SameArtistVideoAdapter sameArtistAdapter;

	private ListView relatedList;
	// Danh sach bai hat lien quan
	VideoRelatedAdapter relatedAdapter;
	
	NctVideoView videoView;
	// vi tri dang xem
	int savedPosition;
	TextView playTimeText;
	TextView totalTimeText;
	SeekBar seekBar;
	AudioManager audioManager;
	// Khoang vuot dung de quy doi thao tac touch thanh muc tua, am luong, do sang
	float seekRange;
	/**
	 * Also scales brightness swipes in brightnessDown and brightnessUp, not just volume.
	 */
	float volumeRange;
	float touchStartX;
	float touchStartY;
	// Do sang ban dau, khoi phuc lai khi onPause
	private int savedBrightness;
	int downX;
	int downY;
	int swipeThresholdPx;
	
	// trang thai hien thi cua panel tren/duoi
	boolean overlayVisible = true;
	// true khi dang o che do thuong (chua phong to toan man hinh)
	private boolean windowed = true;
	
	/**
	 * Mirrors whether toastLayout is shown. It starts true because onCreate hides the layout, and
	 * it lets showGestureToast and hideGestureToast change visibility only when the state flips.
	 */
	boolean toastHidden = true;
	
	/** Du lieu **/
	// Thong tin bai hat dang phat
	VideoObject video = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new VideoHandler(this);
	// Tu dong an menu sau 5s khong su dung
	Runnable hideControlsTask = new HideControlsTask(this);
	/**
	 * onDestroy cancels this timer only when it is non-null.
	 */
	Timer progressTimer;
	
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.trackScreenView(this, "AndroidTab.VideoPlayer");				
		setContentView(R.layout.nct_activity_video);
		// pause song if it is playing
		Intent i = new Intent(this, PlayerService.class);
		// startService delivers this action even if the service is not yet running; the string
		// must match the action PlayerService handles.
		i.setAction("com.cyrarex.service.ACTION_PAUSE");
		startService(i);
		// audio
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// misc
		swipeThresholdPx = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
		
		// views
		savedBrightness = bolts.DataUtils.getBrightness(this);
		leftLayout = (LinearLayout) findViewById(R.id.nct_video_left_layout);
		rightLayout = findViewById(R.id.nct_video_right_layout);
		infoLayout = findViewById(R.id.nct_video_info_layout);
		contentLayout = (RelativeLayout) findViewById(R.id.nct_video_content);
		contentTopLayout = findViewById(R.id.nct_video_content_top);
		contentBottomLayout = findViewById(R.id.nct_video_content_bottom);
		mainLayout = findViewById(R.id.nct_video_main_layout);
		screenLoadingView = findViewById(R.id.nct_video_screen_loading);
		contentLoadingView = findViewById(R.id.nct_video_content_loading);
		toastLayout = findViewById(R.id.nct_video_toast_layout);
		toastImage = (ImageView) findViewById(R.id.nct_video_toast_img);
		toastText = (TextView) findViewById(R.id.nct_video_toast_txt);
		// Starts hidden to match toastHidden = true; otherwise the first showGestureToast would
		// skip nothing and hideGestureToast could leave it on screen.
		toastLayout.setVisibility(View.GONE);
		closeButton = (ImageButton) findViewById(R.id.nct_video_close_btn);
		closeButton.setOnClickListener(this);
		zoomButton = (ImageButton) findViewById(R.id.nct_video_zoom_btn);
		zoomButton.setOnClickListener(this);
		playButton = (ImageView) findViewById(R.id.nct_video_play_btn);
		playButton.setOnClickListener(this);
		videoView = (NctVideoView) findViewById(R.id.nct_video_videoview);
		playTimeText = (TextView) findViewById(R.id.nct_video_play_time);
		totalTimeText = (TextView) findViewById(R.id.nct_video_total_time);
		seekBar = (SeekBar) findViewById(R.id.nct_video_seekbar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		shareTopButton = (ImageButton) findViewById(R.id.nct_video_content_top_share_btn);
		shareTopButton.setOnClickListener(this);
		// The top-bar share, like, title and artist views start INVISIBLE because the activity
		// opens windowed; setFullscreen(true) is what shows them.
		shareTopButton.setVisibility(View.INVISIBLE);
		likeTopButton = (ImageButton) findViewById(R.id.nct_video_content_top_like_btn);
		likeTopButton.setOnClickListener(this);
		likeTopButton.setVisibility(View.INVISIBLE);
		titleTextTop = (TextView) findViewById(R.id.nct_video_content_top_txttitle);
		titleTextTop.setVisibility(View.INVISIBLE);
		artistTextTop = (TextView) findViewById(R.id.nct_video_content_top_txtartist);
		artistTextTop.setVisibility(View.INVISIBLE);
		likeButton = (ImageButton) findViewById(R.id.nct_video_like_btn);
		likeButton.setOnClickListener(this);
		findViewById(R.id.nct_video_share_btn).setOnClickListener(this);
		itemTitleText = (TextView) findViewById(R.id.nct_item_video_txttitle);
		itemArtistText = (TextView) findViewById(R.id.nct_item_video_txtartist);
		itemCountText = (TextView) findViewById(R.id.nct_item_video_txtcount);
		sameArtistList = (HorizontalListView) findViewById(R.id.nct_video_same_artist_list);
		relatedList = (ListView) findViewById(R.id.nct_video_related_list);
		// Both adapters start with null and are filled later through replaceItems by
		// SimilarArtistHandler and RelatedVideosHandler.
		sameArtistAdapter = new SameArtistVideoAdapter(this, null);
		sameArtistList.setAdapter(sameArtistAdapter);
		sameArtistList.setOnItemClickListener(new RelatedItemClickListener(this));
		relatedAdapter = new VideoRelatedAdapter(this, null);
		relatedList.setAdapter(relatedAdapter);
		relatedList.setOnItemClickListener(new PlaylistItemClickListener(this));
		// events
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
		// touchListener is declared further down, but as an instance field initializer it is
		// already set by the time onCreate runs.
		contentLayout.setOnTouchListener(touchListener);
		// register for receiving headphone status
		IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		audioNoisyReceiver = new NoisyAudioReceiver(this);
		// Paired with unregisterReceiver in onDestroy; registering twice or skipping the
		// unregister would leak the receiver.
		registerReceiver(audioNoisyReceiver, intentFilter);
		// show loading screen
		showScreenLoading(true);
		// load
		loadVideo(getIntent().getExtras().getString("videos"));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Keeps the playback position and restores the brightness read in onCreate, so gesture
		// changes to brightness do not last past the activity's time in front.
		savedPosition = videoView.getCurrentPosition();
		bolts.DataUtils.setBrightness(this, savedBrightness);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// handler
		handler.removeMessages(0);
		// A null token removes every pending callback and message, including hideControlsTask, so
		// nothing runs against the views after destroy.
		handler.removeCallbacksAndMessages(null);
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		// adapter
		sameArtistAdapter = null;
		relatedAdapter = null;
		// dereference
		video = null;
		audioManager = null;
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(audioNoisyReceiver);
	}
	
	boolean firstTouch = true;
	
	private View.OnTouchListener touchListener = new VideoTouchListener(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nct_video_close_btn:
			finish();
			break;
		case R.id.nct_video_zoom_btn:
			// windowed is true exactly when not fullscreen, so passing it toggles the mode:
			// windowed enters fullscreen, fullscreen returns to windowed.
			setFullscreen(windowed);
			break;
		case R.id.nct_video_play_btn:
			if (videoView.isPlaying()) {
				pause();
			} else {
				play();
			}
			break;
		case R.id.nct_video_like_btn:
		case R.id.nct_video_content_top_like_btn:
			if (video != null) {
				// video stays null until VideoDetailHandler stores the parsed details, so like and
				// share do nothing before the details arrive.
				UiUtils.requireLogin(this, new VideoLoadListener(this));
			}
			break;
		case R.id.nct_video_share_btn:
		case R.id.nct_video_content_top_share_btn:
			if (video != null) {
				UiUtils.shareText(this, video.LinkShare);
			}
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// In fullscreen, Back first returns to windowed mode; only a press while windowed closes
		// the activity.
		if (!windowed) {
			setFullscreen(false);
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * INVISIBLE rather than GONE keeps mainLayout in the layout pass while loading, so its
	 * children already have sizes when it is shown.
	 */
	void showScreenLoading(boolean loading) {
		if (loading) {
			mainLayout.setVisibility(View.INVISIBLE);
			screenLoadingView.setVisibility(View.VISIBLE);
		} else {
			mainLayout.setVisibility(View.VISIBLE);
			screenLoadingView.setVisibility(View.GONE);
		}
	}
	
	void showContentLoading(boolean loading) {
		contentLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * The play button icon always shows the action the next tap will take, so play sets the pause
	 * image and pause sets the play image.
	 */
	final void play() {
		videoView.start();
		playButton.setImageResource(R.drawable.nct_player_btn_pause);
	}
	
	final void pause() {
		videoView.pause();
		playButton.setImageResource(R.drawable.nct_player_btn_play);
	}
	
	/**
	 * Switches the window flags, the top-bar extras and the layout weights. With rightLayout and
	 * infoLayout GONE, leftLayout and contentLayout get weight 100 to take the freed space.
	 * Leaving fullscreen reads both weights back from integer resources.
	 */
	private void setFullscreen(boolean fs) {
		if (fs) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			zoomButton.setImageResource(R.drawable.nct_video_btn_zoom_out);
			closeButton.setVisibility(View.INVISIBLE);
			shareTopButton.setVisibility(View.VISIBLE);
			likeTopButton.setVisibility(View.VISIBLE);
			titleTextTop.setVisibility(View.VISIBLE);
			artistTextTop.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) leftLayout.getLayoutParams();
			params.weight = 100;
			leftLayout.setLayoutParams(params);
			rightLayout.setVisibility(View.GONE);
			params = (android.widget.LinearLayout.LayoutParams) contentLayout.getLayoutParams();
			params.weight = 100;
			contentLayout.setLayoutParams(params);
			infoLayout.setVisibility(View.GONE);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			zoomButton.setImageResource(R.drawable.nct_video_btn_zoom_in);
			closeButton.setVisibility(View.VISIBLE);
			shareTopButton.setVisibility(View.INVISIBLE);
			likeTopButton.setVisibility(View.INVISIBLE);
			titleTextTop.setVisibility(View.INVISIBLE);
			artistTextTop.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) leftLayout.getLayoutParams();
			params.weight = getResources().getInteger(R.integer.nct_video_left_weight);
			leftLayout.setLayoutParams(params);
			rightLayout.setVisibility(View.VISIBLE);
			params = (android.widget.LinearLayout.LayoutParams) contentLayout.getLayoutParams();
			params.weight = getResources().getInteger(R.integer.nct_video_top_weight);
			contentLayout.setLayoutParams(params);
			infoLayout.setVisibility(View.VISIBLE);
		}
		// Keeps windowed the inverse of the mode just applied, which onClick and onBackPressed
		// rely on.
		windowed = !fs;
		overlayVisible = true;
	}
	
	// Tua lui theo khoang vuot
	void seekBackward(float distance) {
		// The swipe is a fraction of seekRange applied to the duration. With seekRange 1000,
		// distance 250 and duration 200000 ms, the offset is 50000; from 30000 ms the result
		// clamps to 0. The seek bar is then set as a percent.
		int position = Math.max(videoView.getCurrentPosition() - (int) (distance / seekRange * videoView.getDuration()), 0);
		videoView.seekTo(position);
		seekBar.setProgress(position * 100 / videoView.getDuration());
		playTimeText.setText(formatTime(position));
	}
	
	// Tua toi theo khoang vuot
	void seekForward(float distance) {
		// Same scaling as seekBackward, but clamped at the duration instead of 0.
		int position = Math.min(videoView.getCurrentPosition() + (int) (distance / seekRange * videoView.getDuration()), videoView.getDuration());
		videoView.seekTo(position);
		seekBar.setProgress(position * 100 / videoView.getDuration());
		playTimeText.setText(formatTime(position));
	}
	
	void volumeDown(float distance) {
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The factor 3 means a swipe of one third of volumeRange covers the whole volume range.
		// With max 15, volumeRange 900 and distance 150, the step is (int) 7.5 = 7; from 10 the
		// volume drops to 3, shown as 3*100/15 = 20%.
		int volume = Math.max(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				- (int) (distance / volumeRange * maxVolume * 3.0f), 0);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		int percent = volume * 100 / maxVolume;
		// The muted icon is used only when the integer percent reaches 0.
		showGestureToast(percent == 0 ? R.drawable.play_gesture_volume_no
				: R.drawable.play_gesture_volume, percent);
	}
	
	void volumeUp(float distance) {
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Same scaling as volumeDown, clamped at the stream maximum.
		int volume = Math.min(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				+ (int) (distance / volumeRange * maxVolume * 3.0f), maxVolume);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		showGestureToast(R.drawable.play_gesture_volume, volume * 100 / maxVolume);
	}
	
	void brightnessDown(float distance) {
		// Brightness is on a 0 to 255 scale with the same factor 3 as volume. When the result
		// falls outside 1 to 255, brightness is left unchanged and the toast shows 0%.
		int delta = (int) (distance / volumeRange * 255.0f * 3.0f);
		int brightness = bolts.DataUtils.getBrightness(this) - delta;
		if (brightness > 0 && brightness <= 255) {
			bolts.DataUtils.setBrightness(this, brightness);
			showGestureToast(R.drawable.play_gesture_brightness, brightness * 100 / 255);
		} else {
			showGestureToast(R.drawable.play_gesture_brightness, 0);
		}
	}
	
	void brightnessUp(float distance) {
		// Like brightnessDown, but a result outside 1 to 255 leaves brightness unchanged and shows
		// 100%.
		int brightness = (int) (distance / volumeRange * 255.0f * 3.0f) + bolts.DataUtils.getBrightness(this);
		if (brightness > 0 && brightness <= 255) {
			bolts.DataUtils.setBrightness(this, brightness);
			showGestureToast(R.drawable.play_gesture_brightness, brightness * 100 / 255);
		} else {
			showGestureToast(R.drawable.play_gesture_brightness, 100);
		}
	}
	
	final void showGestureToast(int resId, int percent) {
		if (toastHidden) {
			toastLayout.setVisibility(View.VISIBLE);
			toastHidden = false;
		}
		toastImage.setImageResource(resId);
		// Shows the percent followed by a percent sign, for example "20%".
		toastText.setText(new StringBuilder().append(percent).append("%").toString());
	}
	
	void hideGestureToast() {
		if (!toastHidden) {
			toastLayout.setVisibility(View.GONE);
			toastHidden = true;
		}
	}
	
	/**
	 * Only records the flag; it does not change any panel's visibility.
	 */
	void setControlsVisible(boolean visible) {
		overlayVisible = visible;
	}
	
	void resetHideTimer() {
		// Removing before posting keeps at most one hide pending, so each touch restarts the full
		// 5000 ms. It also hides the gesture toast.
		handler.removeCallbacks(hideControlsTask);
		handler.postDelayed(hideControlsTask, 5000);
		hideGestureToast();
	}
	
	static String formatTime(long ms) {
		// Minutes are not wrapped at 60: 3725000 ms gives 62 minutes and 3725 % 60 = 5 seconds, so
		// "62:05".
		return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
	}
	
	// An/hien panel tren va duoi bang animation
	void toggleControls() {
		if (contentTopLayout.getVisibility() == View.VISIBLE) {
			contentTopLayout.clearAnimation();
			Animation goneAnim = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
			goneAnim.setAnimationListener(new HideTopBarListener(this));
			contentTopLayout.startAnimation(goneAnim);
			
			contentBottomLayout.clearAnimation();
			goneAnim = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
			goneAnim.setAnimationListener(new HideBottomBarListener(this));
			contentBottomLayout.startAnimation(goneAnim);
		} else {
			contentTopLayout.setVisibility(View.VISIBLE);
			contentTopLayout.clearAnimation();
			Animation visibleAnim = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
			contentTopLayout.startAnimation(visibleAnim);
			
			contentBottomLayout.setVisibility(View.VISIBLE);
			contentBottomLayout.clearAnimation();
			visibleAnim = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
			contentBottomLayout.startAnimation(visibleAnim);
			
			handler.removeCallbacks(hideControlsTask);
			handler.postDelayed(hideControlsTask, 5000);
		}
	}
	
	void updateLikeState(boolean liked) {
	}
	
	/**
	 * The detail and related-video requests run at the same time. The same-artist request waits
	 * for VideoDetailHandler because it needs the artist id from the details.
	 */
	void loadVideo(String videoId) {
		showContentLoading(true);
		GraphApi.getVideo(videoId, new VideoDetailHandler(this));
		GraphApi.getRelatedVideos(videoId, new RelatedVideosHandler(this));
	}
	
}
