/*
 * Shows an artist page: a header with cover, thumbnail, name and a scrollable description, above a
 * TabHost paged by a ViewPager with song, album and video tabs. Each tab fragment gets the same
 * arguments bundle, which must hold ARTIST_ID. loadData asks GraphApi for the artist through the
 * inherited responseHandler, and onResponse fills the header once parsing succeeds. The handler
 * must be supplied through newInstance, because it is handed to the pager adapter.
 */
package com.cyrarex.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrarex.adapter.MainPagerAdapter;
import com.cyrarex.model.ArtistDetailData;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

public final class ArtistDetailFragment extends BaseFragment {
	private Bundle arguments;

	private ImageView coverImage;
	private ImageView thumbImage;
	private TextView titleText;
	private TextView descText;

	private TabHost tabHost;
	private MainPagerAdapter tabAdapter;
	private ViewPager viewPager;

	private Handler handler;

	private String artistId;

	/**
	 * The handler is set on a field and not in the arguments, so only instances built here carry
	 * it.
	 */
	public static final ArtistDetailFragment newInstance(Handler handler) {
		ArtistDetailFragment f = new ArtistDetailFragment();
		f.handler = handler;

		return f;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments must not be null here, or reading ARTIST_ID below throws
		// NullPointerException.
		arguments = getArguments();

		artistId = arguments.getString("ARTIST_ID");

		// Placeholder options used when the avatar images are shown in onResponse.
		imageOptions = bolts.DataUtils.getImageOptions(R.drawable.default_artist);
	}

	@Override
	@SuppressLint("InflateParams")
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.nct_fragment_artist_detail,
				container, false);

		coverImage = (ImageView) v
				.findViewById(R.id.nct_arstist_detail_imgcover);
		thumbImage = (ImageView) v.findViewById(R.id.nct_artist_detail_imgthumb);
		titleText = (TextView) v.findViewById(R.id.nct_artist_detail_txttitle);
		descText = (TextView) v.findViewById(R.id.nct_artist_detail_txtdes);
		// Lets a long description scroll inside its TextView.
		descText.setMovementMethod(new ScrollingMovementMethod());

		tabHost = (TabHost) v.findViewById(android.R.id.tabhost);
		// A TabHost found by id must be set up before tabs are added to it.
		tabHost.setup();

		viewPager = (ViewPager) v.findViewById(R.id.pager);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);

		tabAdapter = new MainPagerAdapter(getChildFragmentManager(),
				getActivity(), tabHost, viewPager, handler);

		// Indicators are inflated without a parent, which is why the InflateParams lint warning is
		// suppressed. All three tabs share the same arguments bundle.
		tabAdapter
				.addTab(
						tabHost.newTabSpec("Song").setIndicator(
								inflater.inflate(R.layout.nct_view_tab_song,
										null)), ArtistSongFragment.class,
						arguments);

		tabAdapter
				.addTab(
						tabHost.newTabSpec("Album").setIndicator(
								inflater.inflate(R.layout.nct_view_tab_album,
										null)), ArtistPlaylistFragment.class,
						arguments);

		tabAdapter
				.addTab(
						tabHost.newTabSpec("Video").setIndicator(
								inflater.inflate(R.layout.nct_view_tab_video,
										null)), ArtistVideoFragment.class,
						arguments);

		return v;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		AppUtils.trackScreenView(getActivity(), "AndroidTab.Artist");
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Drops view and tab references once the fragment is destroyed.
		arguments = null;

		tabHost = null;
		viewPager = null;
		tabAdapter = null;
	}

	@Override
	protected final void loadData() {
		// The reply is passed to onResponse.
		GraphApi.getArtist(artistId, responseHandler);
	}

	@Override
	protected final void onResponse(String response) {
		ArtistDetailData data = bolts.DataUtils.parseArtistDetail(response);
		
		// If parsing fails or has no data, the header keeps its defaults.
		if (data != null
				&& data.data != null) {
			// The same avatar URL fills both the cover and the thumbnail.
			imageLoader.displayImage(data.data.ArtistAvatar, coverImage,
					imageOptions);
			imageLoader.displayImage(data.data.ArtistAvatar, thumbImage,
					imageOptions);
			titleText.setText(data.data.ArtistName);
			descText.setText(AppUtils.htmlToText(data.data.Description));
		}
	}
}
