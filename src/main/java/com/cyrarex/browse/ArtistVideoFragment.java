/*
 * Shows a grid of videos from one source named by the "ARTIST_ID" argument. HISTORY is read on the
 * device as a single unpaged list, FAVORITE and UPLOAD use the user endpoints, and any other value
 * is requested as an artist's videos, 30 per page. There is no DOWNLOADED branch here, so that
 * value is sent to listArtistItems as an artist id. Server replies reach parseResponse through the
 * inherited responseHandler.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.VideoAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.VideoData;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public class ArtistVideoFragment extends BaseListFragment<VideoObject> {

	private String artistId;

	@Override
	protected final BaseListAdapter<VideoObject> createAdapter(ArrayList<VideoObject> items) {
		return new VideoAdapter(getActivity(), items);
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments must be set before onCreate, otherwise getArguments() is null and this
		// line throws.
		artistId = getArguments().getString("ARTIST_ID");

		setEmptyResources(R.drawable.no_data_video, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_layout_base_gridview, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// This assumes the grid layout produced a SuperGridview in listView. Any exception,
		// including a null or differently typed listView, is ignored and the grid keeps its
		// default column count.
		try {
			((SuperGridview) listView).getList().setNumColumns(
					getResources().getInteger(R.integer.nct_grid_colum_sub_video));
		} catch (Exception e) {
		}
	}

	// =========================================================
	// REST
	// =========================================================

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// Local history calls showData with loadmore false, which removes the more listener so no
		// second page is requested.
		if ("HISTORY".equalsIgnoreCase(artistId)) {
			VideoData json = bolts.DataUtils.parseVideos(bolts.DataUtils.getVideoHistory(getActivity()));
			if (json != null) {
				showData(json.data, false);
			}
		} else if ("FAVORITE".equalsIgnoreCase(artistId)) {
			// The count argument is ignored. Each remote source asks for pages of 30.
			GraphApi.listVideoItems("liked", pageIndex, 30, responseHandler);
		} else if ("UPLOAD".equalsIgnoreCase(artistId)) {
			GraphApi.getUserVideos(pageIndex, 30, responseHandler);
		} else {
			GraphApi.listArtistItems("videos", artistId, pageIndex, 30, responseHandler);
		}
	}

	@Override
	protected final boolean parseResponse(String response) {
		VideoData json = bolts.DataUtils.parseVideos(response);
		if (json != null) {
			showData(json.data, json.isLoadmore);
			return true;
		}
		// A null parse result leads BaseListFragment.onResponse to show the disconnect view.
		return false;
	}

}
