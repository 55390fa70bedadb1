/*
 * Shows the downloaded music screen: a fixed thumbnail and title above two tabs paged by a
 * ViewPager, for songs and playlists. newInstance builds an arguments bundle with ARTIST_ID set to
 * "DOWNLOADED", and both tab fragments receive it, so they get that marker where an artist id
 * would go. This fragment loads nothing itself.
 */
package com.cyrarex.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrarex.adapter.MainPagerAdapter;
import com.cyrarex.tablet.R;

public final class DownloadedFragment extends BaseFragment {
	private Bundle arguments;

	private ImageView thumbImage;
	private TextView titleText;

	private TabHost tabHost;
	private MainPagerAdapter tabAdapter;
	private ViewPager viewPager;

	private Handler handler;

	/**
	 * The handler is kept on a field and passed to the pager adapter.
	 */
	public static final DownloadedFragment newInstance(Handler handler) {
		final DownloadedFragment f = new DownloadedFragment();
		f.handler = handler;
		// The bundle lives only in this field and is not set through setArguments, so only
		// instances built by newInstance have it.
		f.arguments = new Bundle();
		f.arguments.putString("ARTIST_ID", "DOWNLOADED");

		return f;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.nct_fragment_base_music, container,
				false);

		thumbImage = (ImageView) v.findViewById(R.id.nct_base_music_imgthumb);
		thumbImage.setImageResource(R.drawable.default_offline);
		titleText = (TextView) v.findViewById(R.id.nct_base_music_txttitle);
		titleText.setText(R.string.nct_music_downloaded);

		tabHost = (TabHost) v.findViewById(android.R.id.tabhost);
		// A TabHost found by id must be set up before tabs are added to it.
		tabHost.setup();

		viewPager = (ViewPager) v.findViewById(R.id.pager);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);

		tabAdapter = new MainPagerAdapter(getChildFragmentManager(),
				getActivity(), tabHost, viewPager, handler);

		// Only two tabs are added. The one with the "Album" spec uses the downloaded-playlist
		// indicator and ArtistPlaylistFragment.
		tabAdapter
				.addTab(
						tabHost.newTabSpec("Song").setIndicator(
								inflater.inflate(R.layout.nct_view_tab_song_downloaded,
										null)), ArtistSongFragment.class,
						arguments);

		tabAdapter
				.addTab(
						tabHost.newTabSpec("Album").setIndicator(
								inflater.inflate(R.layout.nct_view_tab_playlist_downloaded,
										null)), ArtistPlaylistFragment.class,
						arguments);

		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Drops the bundle and tab references when destroyed.
		arguments = null;
		tabHost = null;
		viewPager = null;
		tabAdapter = null;
	}
}
