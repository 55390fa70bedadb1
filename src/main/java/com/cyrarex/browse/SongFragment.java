/*
 * Lists song search results for one tab of the search pager. setQuery stores the keyword and type,
 * resets paging and loads page 1. loadPage sends a song search only when the keyword is non-empty,
 * always with a page size of 30. parseResponse turns the reply into SongData for showData, and
 * both it and onError close the shared main progress only when this fragment's tab started the
 * search.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.SongAdapter;
import com.cyrarex.model.SongData;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public class SongFragment extends BaseListFragment<SongObject> {
	/**
	 * Empty until setQuery runs, which keeps loadPage from sending any request before a search.
	 */
	private String query = "";

	/**
	 * The tab position the search came from, or -1 before any search.
	 */
	private int queryType = -1;

	@Override
	protected SongAdapter createAdapter(final ArrayList<SongObject> items) {
		SongAdapter adapter = new SongAdapter(getActivity(), items);
		adapter.enableListenCount();
		return adapter;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disablePullRefresh();
		setInitialLoading();
		setEmptyResources(R.drawable.no_data_baihat, 0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_layout_base_listview, container,
				false);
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
			GraphApi.searchItems("song", query, page, 30, responseHandler);
		}
	}

	@Override
	protected boolean parseResponse(final String response) {
		boolean loaded = false;
		SongData data = bolts.DataUtils.parseSongs(response);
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
		// 0 is the song tab's position in SearchPagerAdapter, so only a search started from this
		// tab dismisses the progress here.
		if (queryType == 0) {
			UiUtils.dismissMainProgress();
		}
	}
}
