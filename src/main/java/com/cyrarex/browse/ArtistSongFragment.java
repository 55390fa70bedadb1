/*
 * Lists songs from one source chosen by the "ARTIST_ID" argument. HISTORY and DOWNLOADED are read
 * on the device and shown as a single list that never pages. FAVORITE, UPLOAD and any other value,
 * which is treated as an artist id, are fetched 30 at a time through GraphApi. Remote results come
 * back through the inherited responseHandler into parseResponse, which passes the rows and the
 * server's load-more flag to showData.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.SongAdapter;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.SongData;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public class ArtistSongFragment extends BaseListFragment<SongObject> {

	private String artistId;

	@Override
	protected final BaseListAdapter<SongObject> createAdapter(ArrayList<SongObject> items) {
		SongAdapter adapter = new SongAdapter(getActivity(), items);

		// Listen counts are enabled for every source except the two local ones. The comparison
		// ignores case, as it does in loadPage.
		if (!"HISTORY".equalsIgnoreCase(artistId) && !"DOWNLOADED".equalsIgnoreCase(artistId)) {
			adapter.enableListenCount();
		}
		return adapter;
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This is read in onCreate, so it is set before BaseFragment.onActivityCreated calls
		// loadData. getArguments() returns null for a fragment created without arguments, and this
		// line would then throw.
		artistId = getArguments().getString("ARTIST_ID");

		setEmptyResources(R.drawable.no_data_baihat, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_layout_base_listview, container, false);
	}

	// =========================================================
	// REST
	// =========================================================

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// Local sources call showData with loadmore false, which removes the more listener so
		// scrolling asks for no further page. If the stored history does not parse, nothing is
		// shown and the list stays as it was.
		if ("HISTORY".equalsIgnoreCase(artistId)) {
			SongData json = bolts.DataUtils.parseSongs(bolts.DataUtils.getSongHistory(getActivity()));
			if (json != null) {
				showData(json.data, false);
			}
		} else if ("DOWNLOADED".equalsIgnoreCase(artistId)) {
			ArrayList<SongObject> songs = DatabaseManager.getInstance(getActivity()).getDownloadedSongs(DatabaseManager.PLAYLIST_DEFAULT, DatabaseManager.TYPE_SONG_OFFLINE);
			showData(songs, false);
		} else if ("FAVORITE".equalsIgnoreCase(artistId)) {
			// The page size is fixed at 30 and the count parameter is not used.
			GraphApi.listSongs("liked", pageIndex, 30, responseHandler);
		} else if ("UPLOAD".equalsIgnoreCase(artistId)) {
			GraphApi.getUserSongs(pageIndex, 30, responseHandler);
		} else {
			GraphApi.listArtistItems("songs", artistId, pageIndex, 30, responseHandler);
		}
	}

	@Override
	protected final boolean parseResponse(String response) {
		// Returning false makes BaseListFragment.onResponse show the disconnect view.
		SongData json = bolts.DataUtils.parseSongs(response);
		if (json != null) {
			showData(json.data, json.isLoadmore);
			return true;
		}
		return false;
	}

}
