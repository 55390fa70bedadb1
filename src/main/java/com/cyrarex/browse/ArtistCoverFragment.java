/*
 * Builds the home screen from GraphApi.getHome and parses the response with DataUtils.parseHome.
 * The showcase fills the cover flow with default covers, which CoverLoadListener later replaces
 * through updateCover. The hot songs, videos and albums become text rows with their own click
 * listeners. home keeps the parsed data so that onIndexSelected, called by the cover flow, can map
 * the front cover's index back to its showcase item.
 */
package com.cyrarex.browse;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.adapter.BitmapListAdapter;
import com.cyrarex.customview.CoverFlowView;
import com.cyrarex.customview.IndexedItemListener;
import com.cyrarex.model.HomeData;
import com.cyrarex.model.HomeObject;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.ShowcaseObject;
import com.cyrarex.model.SongObject;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

// The home screen: the showcase in a cover flow, then the hot songs, videos and albums.
public final class ArtistCoverFragment extends BaseFragment implements IndexedItemListener<BitmapListAdapter> {

	/**
	 * The host Activity, taken in onCreate; it builds every row view and supplies strings.
	 */
	Context activity;
	private CoverFlowView coverFlow;
	private LinearLayout songList;
	private LinearLayout videoList;
	private LinearLayout albumList;
	private HomeObject home;

	public ArtistCoverFragment() {
		super();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.nct_fragment_home, container, false);
		coverFlow = (CoverFlowView) root.findViewById(R.id.nct_home_coverflow);
		coverFlow.setIndexedItemListener(this);
		songList = (LinearLayout) root.findViewById(R.id.nct_home_songs);
		videoList = (LinearLayout) root.findViewById(R.id.nct_home_videos);
		albumList = (LinearLayout) root.findViewById(R.id.nct_home_albums);
		return root;
	}

	@Override
	protected final void loadData() {
		GraphApi.getHome(responseHandler);
	}

	@Override
	protected final void onResponse(String response) {
		HomeData data = bolts.DataUtils.parseHome(response);
		// A response that doesn't parse, or has no data, leaves the screen and home as they were.
		if (data == null || data.data == null) {
			return;
		}
		home = data.data;
		// One placeholder per showcase item, so index i in covers, in the adapter and in
		// CoverLoadListener all refer to the same item.
		ArrayList<Bitmap> covers = new ArrayList<Bitmap>();
		for (int i = 0; i < home.showcase.size(); i++) {
			covers.add(bolts.DataUtils.getDefaultCover(activity));
		}
		coverFlow.setAdapter(new BitmapListAdapter(covers));
		for (int i = 0; i < home.showcase.size(); i++) {
			imageLoader.loadImage(home.showcase.get(i).Image, new CoverLoadListener(this, covers, i));
		}
		for (SongObject song : home.songHot) {
			addRow(songList, song.SongTitle + " - " + song.Singername,
					new AddSongToPlaylistClickListener(this, song.SongId));
		}
		for (VideoObject video : home.videoHot) {
			addRow(videoList, video.VideoTitle + " - " + video.Singername,
					new SongClickListener(this, video.VideoId));
		}
		for (PlaylistObject album : home.playlistHot) {
			LinearLayout row = addRow(albumList, album.PlaylistTitle + " - " + album.Singername,
					new PlaylistOpenClickListener(this, album.PlaylistId, album.PlaylistTitle));
			// Album rows get an extra play-all button, added after the weighted title so it sits
			// at the row's right end.
			ImageButton playAll = new ImageButton(activity);
			playAll.setImageResource(R.drawable.bt_play);
			playAll.setContentDescription(activity.getString(R.string.nct_play_all));
			playAll.setOnClickListener(new ArtistPlaylistAddClickListener(this, album));
			row.addView(playAll);
		}
	}

	/**
	 * The title gets width 0 and weight 1, so it takes all the width that later views, such as the
	 * play-all button, leave over. The listener is on the title, not the row.
	 */
	private LinearLayout addRow(LinearLayout list, String text, View.OnClickListener listener) {
		LinearLayout row = new LinearLayout(activity);
		TextView title = new TextView(activity);
		title.setText(text);
		title.setOnClickListener(listener);
		row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		list.addView(row);
		return row;
	}

	/**
	 * A new adapter is set rather than changing the old one, because setAdapter also clears
	 * CoverFlowView's scaled-bitmap cache. That cache is keyed by index and would otherwise keep
	 * showing the placeholder.
	 */
	void updateCover(ArrayList<Bitmap> items, Bitmap bitmap, int position) {
		items.set(position, bitmap);
		coverFlow.setAdapter(new BitmapListAdapter(items));
	}

	// a click on the front cover opens that item by its type
	@Override
	public final void onIndexSelected(int position) {
		ShowcaseObject item = home.showcase.get(position);
		if ("SONG".equalsIgnoreCase(item.Type)) {
			UiUtils.addSongToPlaylist(activity, item.ItemId, 0);
		} else if ("VIDEO".equalsIgnoreCase(item.Type)) {
			UiUtils.openVideoList(activity, item.ItemId);
		} else {
			UiUtils.openPlaylist(activity, item.ItemId, item.Title);
		}
	}
}
