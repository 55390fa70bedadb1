/*
 * Lists playlist search results in a grid for one tab of the search pager. setQuery stores the
 * keyword and type, resets paging and loads page 1. loadPage sends a playlist search only when the
 * keyword is non-empty, always with a page size of 30. parseResponse turns the reply into
 * PlaylistData for showData, and both it and onError close the shared main progress only when this
 * fragment's tab started the search.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.PlaylistAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public class PlaylistFragment extends BaseListFragment<PlaylistObject> {
	/**
	 * Empty until setQuery runs, which keeps loadPage from sending any request before a search.
	 */
	private String query = "";

	private Handler handler;
	/**
	 * The tab position the search was started from, or -1 before any search, so no dismissal
	 * happens from here until setQuery.
	 */
	private int queryType = -1;

	@Override
	protected final PlaylistAdapter createAdapter(
			final ArrayList<PlaylistObject> items) {
		final PlaylistAdapter adapter = new PlaylistAdapter(getActivity(),
				items, false);
		adapter.setHandler(handler);
		return adapter;
	}

	public final void setHandler(final Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disablePullRefresh();
		setInitialLoading();
		setEmptyResources(R.drawable.no_data_playlist_album, 0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_layout_base_gridview, container,
				false);
	}

	@Override
	public void onViewCreated(final View view,
			final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// A failed cast or resource lookup is swallowed, and the grid keeps its own column
			// count.
			final SuperGridview listView = (SuperGridview) this.listView;
			listView.getList().setNumColumns(
					getResources().getInteger(R.integer.nct_grid_colum_main));
		} catch (final Exception e) {
			// Ignore
		}
	}

	/****************************************************************************************************************************
	 * Data loading methods
	 *****************************************************************************************************************************/

	public final void setQuery(final String query, final int type) {
		this.query = query;
		queryType = type;
		// resetPage is called before loadPage(1, 30) so each new query starts again at page 1.
		resetPage();
		loadPage(1, 30);
	}

	@Override
	protected final void loadPage(final int page, final int count) {
		if (!TextUtils.isEmpty(query)) {
			// The count argument is not used; 30 is sent for every page.
			GraphApi.searchItems("playlist", query, page, 30, responseHandler);
		}
	}

	@Override
	protected boolean parseResponse(final String response) {
		boolean loaded = false;
		final PlaylistData data = bolts.DataUtils.parsePlaylists(response);
		if (data != null) {
			showData(data.data, data.isLoadmore);
			loaded = true;
		}
		// Runs whether or not parsing succeeded.
		hideLoadingDialog();
		return loaded;
	}

	@Override
	protected void onError(final String response) {
		super.onError(response);
		hideLoadingDialog();
	}

	private void hideLoadingDialog() {
		// 1 is the playlist tab's position in SearchPagerAdapter, which SearchFragment passes as
		// the type. For example, a search started from the video tab (type 2) leaves the dismissal
		// to VideoFragment.
		if (queryType == 1) {
			UiUtils.dismissMainProgress();
		}
	}
}
