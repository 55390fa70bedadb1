/*
 * A song list filtered by genre. A GenreSelector that shares this fragment's responseHandler makes
 * both the genre request and the song page requests, so every reply reaches parseResponse.
 * parseResponse first offers the reply to the selector as a genre list and otherwise parses it as
 * songs. A change of selection resets paging through SongRefreshListener. The main progress
 * indicator is dismissed on each song reply and on each error.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.SongAdapter;
import com.cyrarex.model.SongData;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GenreSelector;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class SongsFragment extends BaseListFragment<SongObject> {

	// =========================================================
	// FIELDS
	// =========================================================

	private GenreSelector loader;

	// =========================================================
	// UI
	// =========================================================

	@Override
	protected final BaseListAdapter<SongObject> createAdapter(ArrayList<SongObject> items) {
		SongAdapter adapter = new SongAdapter(getActivity(), items);
		adapter.enableListenCount();
		return adapter;
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The selector is built in onCreate so that it exists before onViewCreated binds its views
		// and before onActivityCreated starts the first loadData.
		loader = new GenreSelector(1, "songs", responseHandler);
		loader.setListener(new SongRefreshListener(this));
		setEmptyResources(R.drawable.no_data_baihat, 0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_fragment_song, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loader.bindViews(view);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AppUtils.trackScreenView(getActivity(), "AndroidTab.Song");
	}

	// =========================================================
	// REST
	// =========================================================

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// When loader.loadMore() returns true, no page is requested here. Otherwise loadSongs
		// fetches pageIndex with 30 items.
		if (!loader.loadMore()) {
			loader.loadSongs(pageIndex, 30);
		}
	}

	@Override
	protected final boolean parseResponse(String response) {
		// Genre replies are taken by the selector and leave the list untouched.
		if (loader.populateGenres(response, getActivity())) {
			return true;
		}

		// update screen
		UiUtils.dismissMainProgress();
		// handle response
		SongData json = bolts.DataUtils.parseSongs(response);
		if (json != null) {
			showData(json.data, json.isLoadmore);
		}
		// This always returns true, so a song reply that fails to parse never shows the disconnect
		// view and leaves the list unchanged.
		return true;
	}

	// =========================================================
	// RESPONSE
	// =========================================================

	@Override
	protected final void onError(String response) {
		// The superclass shows the disconnect view or handles code 224, and then the main progress
		// is dismissed in every case.
		super.onError(response);

		UiUtils.dismissMainProgress();
	}

}
