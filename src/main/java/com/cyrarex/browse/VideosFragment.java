/*
 * A video grid filtered by genre, working the same way as SongsFragment. The GenreSelector is
 * built with 3 and "videos" and shares this fragment's responseHandler. Each reply is offered
 * first to the selector as a genre list and otherwise parsed as videos. No empty-state resources
 * are set, so the list keeps its defaults.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.VideoAdapter;
import com.cyrarex.model.VideoData;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.GenreSelector;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class VideosFragment extends BaseListFragment<VideoObject> {

	// =========================================================
	// FIELDS
	// =========================================================

	private GenreSelector loader;

	// =========================================================
	// UI
	// =========================================================

	@Override
	protected final BaseListAdapter<VideoObject> createAdapter(ArrayList<VideoObject> items) {
		return new VideoAdapter(getActivity(), items);
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The selector must exist before onViewCreated binds it and before the first loadData
		// runs.
		loader = new GenreSelector(3, "videos", responseHandler);
		loader.setListener(new VideoRefreshListener(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_fragment_video, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loader.bindViews(view);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AppUtils.trackScreenView(getActivity(), "AndroidTab.Video");
	}

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// When loader.loadMore() returns true, no request is made here. Otherwise loadSongs is
		// called with the page and 30.
		if (!loader.loadMore()) {
			loader.loadSongs(pageIndex, 30);
		}
	}

	@Override
	protected final boolean parseResponse(String response) {
		if (loader.populateGenres(response, getActivity())) {
			return true;
		}

		// update screen
		UiUtils.dismissMainProgress();
		// handle response
		VideoData json = bolts.DataUtils.parseVideos(response);
		if (json != null) {
			showData(json.data, json.isLoadmore);
		}
		// This always returns true, so a reply that fails to parse leaves the grid unchanged and
		// does not show the disconnect view.
		return true;
	}

	// =========================================================
	// RESPONSE
	// =========================================================

	@Override
	protected final void onError(String response) {
		// After the superclass handles the error, the main progress is dismissed.
		super.onError(response);

		UiUtils.dismissMainProgress();
	}

}
