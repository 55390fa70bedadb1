/*
 * Supplies the three search-result tabs and keeps the latest query in step across them. getItem
 * creates a SongFragment, PlaylistFragment or VideoFragment by position, remembers it, and passes
 * on the stored query if one exists. setQuery stores the query and forwards it to every fragment
 * created so far. The length of tabTitles sets the page count.
 */
package com.cyrarex.browse;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrarex.tablet.R;

final class SearchPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * The order here fixes tab positions 0, 1 and 2, which the result fragments compare against
	 * the query type.
	 */
	private static final int[] tabTitles = { R.string.nct_song,
			R.string.nct_playlist, R.string.nct_video };
	private SongFragment songFragment;
	private PlaylistFragment playlistFragment;
	private VideoFragment videoFragment;
	/**
	 * Null until the first setQuery, so fragments created before any search receive no query.
	 */
	private String query = null;
	private int queryType = 0;
	private final Context context;
	private final Resources resources;
	private Handler handler;

	public SearchPagerAdapter(final FragmentManager fm,
			final FragmentActivity activity, final Handler handler) {
		super(fm);
		context = activity;
		resources = context.getResources();
		this.handler = handler;
	}

	public final void setQuery(final String query, final int type) {
		this.query = query;
		queryType = type;
		// Fragments not yet created are skipped, and getItem hands them the stored query when they
		// are made.
		if (songFragment != null) {
			songFragment.setQuery(this.query, queryType);
		}
		if (playlistFragment != null) {
			playlistFragment.setQuery(this.query, queryType);
		}
		if (videoFragment != null) {
			videoFragment.setQuery(this.query, queryType);
		}
	}

	@Override
	public final CharSequence getPageTitle(final int position) {
		// position must lie in 0..2, or the array lookup throws.
		return resources.getString(tabTitles[position]);
	}

	@Override
	public final int getCount() {
		return tabTitles.length;
	}

	@Override
	public final Fragment getItem(final int which) {
		final Fragment fragment;
		switch (which) {
		case 1:
			fragment = Fragment.instantiate(context,
					PlaylistFragment.class.getName());
			// instantiate makes a new instance on each call, so the field points at the most
			// recent one.
			if (fragment instanceof PlaylistFragment) {
				playlistFragment = (PlaylistFragment) fragment;
				// Only the playlist fragment receives the handler.
				playlistFragment.setHandler(handler);
				if (query != null) {
					playlistFragment.setQuery(query, queryType);
				}
			}
			break;
		case 2:
			fragment = Fragment.instantiate(context,
					VideoFragment.class.getName());
			if (fragment instanceof VideoFragment) {
				videoFragment = (VideoFragment) fragment;
				if (query != null) {
					videoFragment.setQuery(query, queryType);
				}
			}
			break;
		case 0:
		// Position 0 and any unexpected position both give a song fragment.
		default:
			fragment = Fragment.instantiate(context,
					SongFragment.class.getName());
			if (fragment instanceof SongFragment) {
				songFragment = (SongFragment) fragment;
				if (query != null) {
					songFragment.setQuery(query, queryType);
				}
			}
			break;
		}
		return fragment;
	}
}
