/*
 * A paged list of topics built on SlidingPanelFragment, so its topic adapter receives the panel
 * handler that SlidingPanelFragment creates. Pages of 30 come from GraphApi.listTopics and are
 * passed to showData with the server's load-more flag.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.TopicAdapter;
import com.cyrarex.model.TopicData;
import com.cyrarex.model.TopicObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class TopicFragment extends SlidingPanelFragment<TopicObject> {

	// =========================================================
	// UI
	// =========================================================

	@Override
	protected final BaseListAdapter<TopicObject> createAdapter(ArrayList<TopicObject> items) {
		TopicAdapter adapter = new TopicAdapter(getActivity(), items);
		// handler is set in onViewCreated, which runs before the first reply reaches
		// createAdapter.
		adapter.setHandler(handler);
		return adapter;
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_fragment_topic, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AppUtils.trackScreenView(getActivity(), "AndroidTab.Topic");
	}

	// =========================================================
	// REST
	// =========================================================

	@Override
	protected final void loadPage(int pageIndex, int count) {
		// The count argument is ignored, and 30 is sent.
		GraphApi.listTopics(pageIndex, 30, responseHandler);
	}

	@Override
	protected final boolean parseResponse(String response) {
		TopicData json = bolts.DataUtils.parseTopics(response);
		if (json != null) {
			showData(json.data, json.isLoadmore);
			return true;
		}
		// A null parse result makes onResponse show the disconnect view.
		return false;
	}

}
