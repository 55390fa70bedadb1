/*
 * Shows a browsable grid of playlists with a genre selector. The selector is built with this
 * fragment's responseHandler, so parseResponse receives both genre-list replies and playlist-page
 * replies. When populateGenres takes a reply as a genre list, nothing else is done with it. Any
 * other reply is parsed as a playlist page and shown. Each genre change reaches resetPage through
 * PlaylistsRefreshListener. loadPage sends page requests of 30 items through the selector.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.PlaylistAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.GenreSelector;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class PlaylistsFragment extends SlidingPanelFragment<PlaylistObject> {
	@Override
	protected final BaseListAdapter createAdapter(ArrayList<PlaylistObject> playlists) {
		PlaylistAdapter adapter = new PlaylistAdapter(getActivity(), playlists, false);
		// Unlike the artist grid, no source type is set on this adapter.
		adapter.setHandler(handler);
		return adapter;
	}  

	private GenreSelector genreSelector;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setEmptyResources(R.drawable.no_data_playlist_album, 0);
		// Sharing responseHandler is why parseResponse must tell genre replies from playlist
		// replies.
		genreSelector = new GenreSelector(2, "playlists", responseHandler);
		genreSelector.setListener(new PlaylistsRefreshListener(this));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_fragment_base_spinner_grid, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A failed cast or a missing integer resource is ignored, and the grid keeps its
		// layout-defined column count.
		try {
			((SuperGridview) listView).getList().setNumColumns(getResources().getInteger(R.integer.nct_grid_colum_main));
		} catch (Exception ex) {
			// ignore
		}
		// Runs after super.onViewCreated so the base class has set up its views before the
		// selector binds its own.
		genreSelector.bindViews(view);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppUtils.trackScreenView(getActivity(), "AndroidTab.Playlist");
	}

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// A new page is requested only when loadMore() returns false; the count argument is
		// ignored and 30 is always used.
		if (!genreSelector.loadMore())
			genreSelector.loadSongs(pageIndex, 30);
	}
	
	@Override
	protected final boolean parseResponse(String json) {
		if (!genreSelector.populateGenres(json, getActivity())) {
			// The progress indicator is closed for every non-genre reply, even one that fails to
			// parse.
			UiUtils.dismissMainProgress();
			PlaylistData data = bolts.DataUtils.parsePlaylists(json);
			if (data != null)
				showData(data.data, data.isLoadmore);
		}
		// Returns true for every reply, including one that parses to null and shows nothing.
		return true;
	}

	@Override
	protected final void onError(String response) {
		super.onError(response);
		// Errors close the progress indicator too, so it does not stay on screen after a failed
		// load.
		UiUtils.dismissMainProgress();
	}
}
