/*
 * Shows a grid of playlists whose source is picked by the "ARTIST_ID" argument. The sources are
 * the stored playlist history, downloaded playlists from the local database, liked playlists, or
 * one artist's playlists from the web API. onCreate reads the id, and loadPage picks the source.
 * Local sources call showData directly with load-more off. Web replies arrive through the
 * inherited responseHandler and reach parseResponse, which passes the server's load-more flag on
 * to showData.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.PlaylistAdapter;
import com.cyrarex.database.DatabaseManager;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public class ArtistPlaylistFragment extends BaseListFragment<PlaylistObject> {
	@Override
	protected final BaseListAdapter createAdapter(ArrayList<PlaylistObject> albums) {
		// The adapter gets the artist id as its source type and the handler set through
		// setHandler. If setHandler has not been called before the adapter is built, the adapter
		// receives null.
		PlaylistAdapter adapter = new PlaylistAdapter(getActivity(), albums, true);
		adapter.setHandler(handler);
		adapter.setSourceType(artistId);
		return adapter;
	}
	
	private String artistId;
	private Handler handler;

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created with an arguments bundle, or this throws. A missing
		// "ARTIST_ID" leaves artistId null, which matches none of the keywords in loadPage and so
		// falls through to the artist request.
		artistId = getArguments().getString("ARTIST_ID");
		setEmptyResources(R.drawable.no_data_playlist_album, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_layout_base_gridview, container, false);
	}
	
	@Override
	protected final void loadPage(int pageIndex, int count) {
		// Each comparison puts the constant first, so a null artistId gives false instead of
		// throwing, and the match ignores case ("history" works too).
		if ("HISTORY".equalsIgnoreCase(artistId)) {
			String json = bolts.DataUtils.getPlaylistHistory(getActivity());
			PlaylistData data = bolts.DataUtils.parsePlaylists(json);
			// A history that fails to parse shows nothing and leaves the previous list as it was.
			if (data != null)
				showData(data.data, false);
		} else if ("DOWNLOADED".equalsIgnoreCase(artistId)) {
			// The downloaded list is read synchronously from the database and shown as one page.
			ArrayList<PlaylistObject> downloadedList = DatabaseManager.getInstance(getActivity()).getOfflinePlaylists();
			showData(downloadedList, false);
		} else if ("FAVORITE".equalsIgnoreCase(artistId))
			GraphApi.getPlaylistSongs("liked", pageIndex, 30, responseHandler);
		else
			GraphApi.listArtistItems("playlists", artistId, pageIndex, 30, responseHandler);
	}
	
	@Override
	protected final boolean parseResponse(String json) {
		boolean success = false;
		PlaylistData data = bolts.DataUtils.parsePlaylists(json);
		if (data != null) {
			// Only web replies go through here, so only they can turn on load-more.
			showData(data.data, data.isLoadmore);
			success = true;
		}
		return success;
	}
}
