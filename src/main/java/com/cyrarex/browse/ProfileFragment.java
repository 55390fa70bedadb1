/*
 * Shows the profile screen. It has a login button or username, a settings popup, four shortcut
 * rows (history, downloaded, favorite, upload) and, after login, a cloud section. The cloud
 * section is inflated from a ViewStub and holds the user's cloud playlists, cloud videos and used
 * storage size. updateLoginState drives the screen: onViewCreated calls it with the session state,
 * the login callback with true and the logout listener with false. Response handlers in this
 * package write straight into the package-private fields (cloudStub, txtCloudSize, adapters,
 * btnEditVideo, cloudLoadDone). A local broadcast receiver triggers reloads, but only between
 * onResume and onPause.
 */
package com.cyrarex.browse;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.adapter.CloudPlaylistAdapter;
import com.cyrarex.adapter.VideoCloudAdapter;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.customview.ExpandableHeightGridView;
import com.cyrarex.customview.ProfileMenuPopup;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

public final class ProfileFragment extends SlidingPanelFragment<String> implements View.OnClickListener {
	private Button btnLogin;
	private TextView txtUsername;
	private ImageButton btnSetting;
	private ProfileMenuPopup menuPopup;
	/**
	 * The loop in onCreateView sets up each row listed here; a row id that is missing from the
	 * layout makes findViewById return null, and the loop then throws.
	 */
	private int[] itemIds = new int[] { R.id.nct_profile_item_history, R.id.nct_profile_item_offline, R.id.nct_profile_item_favorite, 
			R.id.nct_profile_item_upload };
	private View favoriteItem;
	private View uploadItem;
	private Button btnCreatePlaylist;
	Button btnEditPlaylist;
	Button btnEditVideo;
	ViewStub cloudStub;
	TextView txtCloudSize;
	/**
	 * ViewStub.inflate works only once, so this flag makes later logins reuse the views that are
	 * already inflated.
	 */
	private boolean cloudInflated = false;
	/**
	 * Shared by the playlist and video reply handlers: the first reply sets it, and the second
	 * reveals the cloud section.
	 */
	boolean cloudLoadDone = false;
	CloudPlaylistAdapter playlistAdapter;
	VideoCloudAdapter videoAdapter;
	
	private BroadcastReceiver cloudReceiver = new ProfileBroadcastReceiver(this);
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nct_fragment_profile, container, false);
		
		btnLogin = (Button) rootView.findViewById(R.id.nct_profile_btnlogin);
		txtUsername = (TextView) rootView.findViewById(R.id.nct_profile_txtusername);
		btnSetting = (ImageButton) rootView.findViewById(R.id.nct_profile_btnsetting);
		btnSetting.setOnClickListener(this);
		
		// modify header
		View childView = null;
		ImageView imgThumb = null;
		TextView txtTitle = null;
		for (int i = 0; i < itemIds.length; i++) {
			childView = rootView.findViewById(itemIds[i]);
			if (itemIds[i] == R.id.nct_profile_item_favorite) {
				favoriteItem = childView;
				// Favorite and upload start hidden; updateLoginState shows them after login, based
				// on stored feature flags.
				favoriteItem.setVisibility(View.GONE);
			} else if (itemIds[i] == R.id.nct_profile_item_upload) {
				uploadItem = childView;
				uploadItem.setVisibility(View.GONE);
			}
			imgThumb = (ImageView) childView.findViewById(R.id.nct_item_profile_imgthumb);
			txtTitle = (TextView) childView.findViewById(R.id.nct_item_profile_txttitle);
			// The description line is hidden on every shortcut row.
			childView.findViewById(R.id.nct_item_profile_txtdes).setVisibility(View.GONE);
			switch (itemIds[i]) {
			case R.id.nct_profile_item_history:
				imgThumb.setImageResource(R.drawable.default_history);
				txtTitle.setText(R.string.nct_music_history);
				childView.setOnClickListener(new HistoryClickListener(this));
				break;
			case R.id.nct_profile_item_offline:
				imgThumb.setImageResource(R.drawable.default_offline);
				txtTitle.setText(R.string.nct_music_downloaded);
				childView.setOnClickListener(new OfflineClickListener(this));
				break;
			case R.id.nct_profile_item_favorite:
				imgThumb.setImageResource(R.drawable.default_ilike);
				txtTitle.setText(R.string.nct_music_favorite);
				childView.setOnClickListener(new LoginRequiredClickListener(this));
				break;
			case R.id.nct_profile_item_upload:
				imgThumb.setImageResource(R.drawable.default_upload);
				txtTitle.setText(R.string.nct_music_upload);
				childView.setOnClickListener(new LoginRequiredActionClickListener(this));
				break;
			}
		}
		
		// Kept after inflation because ViewStub.setVisibility then applies to the inflated layout,
		// which the handlers and the logout path rely on.
		cloudStub = (ViewStub) rootView.findViewById(R.id.nct_profile_stub);
		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// update login state
		updateLoginState(AuthSession.getInstance().signedIn);
		// init popup menu
		menuPopup = new ProfileMenuPopup(getActivity(), btnSetting, new ProfileLogoutListener(this));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppUtils.trackScreenView(getActivity(), "AndroidTab.CuaTui");
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (cloudReceiver != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("BROADCAST_LOAD_PLAYLIST");
			filter.addAction("BROADCAST_LOAD_VIDEO");
			filter.addAction("BROADCAST_LOAD_CLOUD_INFO");
			// Registration is tied to onResume and onPause, so reload broadcasts sent while the
			// fragment is paused are not received here.
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cloudReceiver, filter);
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		if (cloudReceiver != null)
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cloudReceiver);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// The login button has this listener only while logged out, because updateLoginState
		// removes it on login.
		case R.id.nct_profile_btnlogin:
			UiUtils.showLoginDialog(getActivity(), new ProfileLoginCallback(this));
			break;
		case R.id.nct_profile_btnsetting:
			menuPopup.show();
			break;
		// The three cloud buttons below exist only after the stub has been inflated, so these
		// clicks can only happen while logged in.
		case R.id.nct_profile_mycloud_playlist_btncreate:
			UiUtils.showCreatePlaylistDialog(getActivity(), new CreateCloudPlaylistResponseHandler(this));
			break;
		case R.id.nct_profile_mycloud_playlist_btnedit:
			// The base class's handler is shared with the cloud playlist adapter and the history
			// and downloaded rows.
			UiUtils.postMyPlaylistsRequest(handler);
			break;
		case R.id.nct_profile_mycloud_video_btnedit:
			UiUtils.postMyVideosRequest(handler);
			break;
		}
	}
	
	/**
	 * Expects onCreateView to have run, because it touches the header views without null checks.
	 * It resets the header first and then the cloud section; the cloud part is skipped while
	 * cloudStub is null.
	 */
	void updateLoginState(boolean loggedIn) {
		if (!loggedIn) {
			txtUsername.setVisibility(View.INVISIBLE);
			txtUsername.setText("");
			btnLogin.setVisibility(View.VISIBLE);
			btnLogin.setOnClickListener(this);
		} else {
			btnLogin.setVisibility(View.INVISIBLE);
			btnLogin.setOnClickListener(null);
			txtUsername.setVisibility(View.VISIBLE);
			txtUsername.setText(bolts.DataUtils.getUsername(getActivity()));
		}
		
		if (cloudStub != null) {
			if (loggedIn) {
				// Each row's visibility depends on a stored boolean setting, checked again on
				// every login.
				favoriteItem.setVisibility(bolts.DataUtils.getBoolean(getActivity(), "ENABLE_FAVORITE_MUSIC") ? 
						View.VISIBLE : View.GONE);
				uploadItem.setVisibility(bolts.DataUtils.getBoolean(getActivity(), "ENABLE_UPLOAD_MUSIC") ? 
						View.VISIBLE : View.GONE);
				if (!cloudInflated) {
					// Inflating removes the stub from the layout; the flag set on the next line
					// prevents a second call, which would fail.
					View childView = cloudStub.inflate();
					cloudInflated = true;
					btnCreatePlaylist = (Button) childView.findViewById(R.id.nct_profile_mycloud_playlist_btncreate);
					btnCreatePlaylist.setOnClickListener(this);
					
					btnEditPlaylist = (Button) childView.findViewById(R.id.nct_profile_mycloud_playlist_btnedit);
					btnEditPlaylist.setOnClickListener(this);
					
					btnEditVideo = (Button) childView.findViewById(R.id.nct_profile_mycloud_video_btnedit);
					btnEditVideo.setOnClickListener(this);
					
					txtCloudSize = (TextView) childView.findViewById(R.id.nct_profile_txt_cloudsize);
					txtCloudSize.setVisibility(View.GONE);
					
					// playlist
					ExpandableHeightGridView playlistGrid = (ExpandableHeightGridView) childView.findViewById(R.id.nct_cloud_playlist_grid);
					playlistGrid.setExpanded(true);
					View emptyPlaylistView = childView.findViewById(R.id.nct_empty_cloud_playlist);
					emptyPlaylistView.setVisibility(View.GONE);
					playlistGrid.setEmptyView(emptyPlaylistView);
					// The adapters outlive inflation, so a login that happens after a rebuilt view
					// keeps the existing adapters instead of creating new empty ones.
					if (playlistAdapter == null) {
						// Created with no items; the playlist reply handler fills it.
						playlistAdapter = new CloudPlaylistAdapter(getActivity(), null, false);
						playlistAdapter.setHandler(handler);
					}
					playlistGrid.setAdapter(playlistAdapter);
					
					// video
					ExpandableHeightGridView videoGrid = (ExpandableHeightGridView) childView.findViewById(R.id.nct_cloud_video_grid);
					videoGrid.setExpanded(true);
					View emptyVideoView = childView.findViewById(R.id.nct_empty_cloud_video);
					emptyVideoView.setVisibility(View.GONE);
					videoGrid.setEmptyView(emptyVideoView);
					if (videoAdapter == null)
						videoAdapter = new VideoCloudAdapter(getActivity(), null);
					videoGrid.setAdapter(videoAdapter);
					// INVISIBLE instead of VISIBLE: the second reply of the playlist and video
					// pair reveals the section, so it never appears half-filled.
					cloudStub.setVisibility(View.INVISIBLE);
				}
				// Cleared before both requests start, so the handshake counts only this login's
				// two replies and not earlier ones.
				cloudLoadDone = false;
				loadCloudPlaylists();
				loadCloudVideos();
				loadCloudInfo();
			} else {
				favoriteItem.setVisibility(View.GONE);
				uploadItem.setVisibility(View.GONE);
				// Logout only hides the inflated section; the next login skips inflation, shows
				// the section again after both replies arrive, and reloads all three parts.
				if (cloudInflated)
					cloudStub.setVisibility(View.GONE);
			}
		}
	}
	
	final void loadCloudPlaylists() {
		// Each load shows the main progress indicator; in the video handler, the second reply of
		// the pair closes it.
		UiUtils.showMainProgress();
		// Requests page 1 with 10 playlists; the video request asks for page 1 with 8 videos.
		GraphApi.getUserPlaylists(1, 10, new PlaylistResponseHandler(this));
	}
	
	final void loadCloudVideos() {
		UiUtils.showMainProgress();
		GraphApi.getDefaultVideos(1, 8, new CloudVideoResponseHandler(this));
	}
	
	final void loadCloudInfo() {
		// The info request shows no progress indicator and plays no part in the cloudLoadDone
		// handshake.
		GraphApi.getMyInfo(new CloudInfoResponseHandler(this));
	}

	@Override
	protected final boolean parseResponse(String json) {
		// Content here comes through the dedicated handlers, so any reply to the base class is
		// accepted without being parsed.
		return true;
	}
}
