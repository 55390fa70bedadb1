/*
 * Shows one playlist: a header with cover, title, singer, description, listen count and like,
 * share and download buttons, above the playlist's song list. onCreate reads the playlist id, the
 * source type and a message code from the arguments. loadData reads a "DOWNLOADED" playlist from
 * the local database and requests any other from the web API, whose reply reaches parseResponse.
 * Both paths end in bindPlaylist, which fills the header and the list. The like button goes
 * through login to PlaylistCloudCallback, which shares the playlist and cloudAdded fields with
 * this fragment. The download button forwards the last raw JSON reply to the handler given to
 * newInstance.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.SongAdapter;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.PlaylistDetailData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class PlaylistDetailFragment extends
		BaseListFragment<SongObject> implements View.OnClickListener {
	@Override
	protected final BaseListAdapter createAdapter(
			ArrayList<SongObject> playlist) {
		// Songs get a per-item menu whose position callbacks go to PlaylistSongListener. Listen
		// counts are shown only for playlists that did not come from the downloaded store.
		SongAdapter adapter = new SongAdapter(getActivity(), playlist);
		adapter.enableMenuMode();
		if (!"DOWNLOADED".equalsIgnoreCase(sourceType))
			adapter.enableListenCount();
		adapter.setMenuListener(new PlaylistSongListener(this));
		return adapter;
	}

	private String playlistId;
	private ImageView imgCover;
	private ImageView imgThumb;
	private TextView txtTitle;
	private TextView txtArtist;
	private TextView txtDescription;
	private TextView txtCount;
	private ImageButton btnLike;
	private ImageButton btnShare;
	private ImageButton btnDownload;
	private Handler downloadHandler;
	private String sourceType;
	/**
	 * Starts empty and is set only by web replies, so for a downloaded playlist, or before any
	 * reply arrives, the download button does nothing.
	 */
	private String loadedJson = "";
	/**
	 * -1 means no message code was supplied; the download button then does nothing.
	 */
	private int slidingMessage = -1;
	/**
	 * Package-private so the like callback and the song listener can read it; it stays null until
	 * bindPlaylist runs, and it becomes null again if a reply holds no playlist.
	 */
	PlaylistObject playlist;
	/**
	 * Shared with PlaylistCloudCallback and its response handler to stop the same playlist from
	 * being cloned twice in one session of this fragment.
	 */
	boolean cloudAdded = false;

	public static final PlaylistDetailFragment newInstance(Handler handler) {
		PlaylistDetailFragment fragment = new PlaylistDetailFragment();
		// The handler is kept only in this field, not in the arguments bundle, so an instance
		// created through the default constructor has a null download handler.
		fragment.downloadHandler = handler;
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playlistId = getArguments().getString("PLAYLIST_ID");
		// The "" default keeps sourceType non-null, so the equalsIgnoreCase checks never see null.
		sourceType = getArguments().getString("DEFAULT_VALUE", "");
		slidingMessage = getArguments().getInt("SLIDDING_MSG", -1);
		// A playlist arrives whole in one reply, so paging is turned off.
		disableLoadMore();
		imageOptions = bolts.DataUtils.getImageOptions(R.drawable.default_playlist);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nct_fragment_playlist_detail,
				container, false);
		imgCover = (ImageView) rootView
				.findViewById(R.id.nct_playlist_detail_imgcover);
		imgThumb = (ImageView) rootView
				.findViewById(R.id.nct_playlist_detail_imgthumb);
		txtTitle = (TextView) rootView
				.findViewById(R.id.nct_playlist_detail_txttitle);
		txtArtist = (TextView) rootView
				.findViewById(R.id.nct_playlist_detail_txtartist);
		txtDescription = (TextView) rootView
				.findViewById(R.id.nct_playlist_detail_txtdes);
		txtDescription.setMovementMethod(new ScrollingMovementMethod());
		txtCount = (TextView) rootView
				.findViewById(R.id.nct_playlist_detail_txtcount);
		// The count and the three buttons stay hidden until bindPlaylist has a playlist to show,
		// so a failed load never shows buttons that act on a null playlist.
		txtCount.setVisibility(View.INVISIBLE);
		btnLike = (ImageButton) rootView
				.findViewById(R.id.nct_playlist_detail_btnlike);
		btnLike.setVisibility(View.INVISIBLE);
		btnLike.setOnClickListener(this);
		btnShare = (ImageButton) rootView
				.findViewById(R.id.nct_playlist_detail_btnshare);
		btnShare.setVisibility(View.INVISIBLE);
		btnShare.setOnClickListener(this);
		btnDownload = (ImageButton) rootView
				.findViewById(R.id.nct_playlist_detail_btndownload);
		btnDownload.setVisibility(View.INVISIBLE);
		btnDownload.setOnClickListener(this);
		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppUtils.trackScreenView(getActivity(), "AndroidTab.PlaylistDetail");
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.nct_playlist_detail_btnlike:
			// The clone runs only after login succeeds; PlaylistCloudCallback decides whether to
			// send the request or just show a toast.
			UiUtils.requireLogin(getActivity(), new PlaylistCloudCallback(this));
			break;
		case R.id.nct_playlist_detail_btnshare:
			// Share does nothing until a playlist has been bound.
			if (playlist != null)
				UiUtils.shareText(getActivity(), playlist.LinkShare);
			break;
		case R.id.nct_playlist_detail_btndownload:
			// Both conditions are needed: a message code from the arguments and at least one web
			// reply already received.
			if (slidingMessage != -1 && !TextUtils.isEmpty(loadedJson))
				UiUtils.postJsonResult(downloadHandler, slidingMessage,
						loadedJson);
			break;
		}
	}

	@Override
	public final void loadData() {
		if ("DOWNLOADED".equalsIgnoreCase(sourceType))
			bindPlaylist(DatabaseManager.getInstance(getActivity())
					.getPlaylist(playlistId), true);
		else
			GraphApi.getPlaylist(playlistId, responseHandler);
	}

	@Override
	protected final boolean parseResponse(String json) {
		boolean success = false;
		// Stored before parsing, so it holds the latest reply even when that reply does not parse.
		loadedJson = json;
		PlaylistDetailData data = bolts.DataUtils.parsePlaylistDetail(json);
		if (data != null)
			success = bindPlaylist(data.data, false);
		return success;
	}

	// Fills the header and song list; returns false when there is no playlist
	private boolean bindPlaylist(PlaylistObject requestedPlaylist,
			boolean isDownloadedPlaylist) {
		boolean success = false;
		playlist = requestedPlaylist;
		if (playlist != null) {
			// Falls back to the cover URL when there is no playlist image (null or ""); the same
			// URL feeds both the large cover and the thumbnail.
			String imgUrl = TextUtils.isEmpty(playlist.PlaylistImage) ? playlist.PlaylistCover
					: playlist.PlaylistImage;
			imageLoader.displayImage(imgUrl, imgCover, imageOptions);
			imageLoader.displayImage(imgUrl, imgThumb, imageOptions);
			txtTitle.setText(playlist.PlaylistTitle);
			txtArtist.setText(playlist.Singername);
			txtDescription.setText(AppUtils.htmlToText(playlist.Description));
			// Downloaded playlists carry no meaningful listen count, so the count stays hidden for
			// them.
			if (!isDownloadedPlaylist) {
				txtCount.setText(AppUtils.formatCount(playlist.Listened));
				txtCount.setVisibility(View.VISIBLE);
			}
			// This checks the source type rather than the isDownloadedPlaylist argument; loadData
			// uses the same test, so the two agree for the calls made here.
			if ("DOWNLOADED".equalsIgnoreCase(sourceType)) {
				btnLike.setVisibility(View.INVISIBLE);
				btnShare.setVisibility(View.INVISIBLE);
				btnDownload.setVisibility(View.INVISIBLE);
			} else {
				btnLike.setVisibility(View.VISIBLE);
				btnShare.setVisibility(View.VISIBLE);
				btnDownload.setVisibility(View.VISIBLE);
			}
			// Replaces the song list with the playlist's songs; menu positions index into this
			// same list.
			updateList(playlist.ListSong);
			success = true;
		}
		return success;
	}
}
