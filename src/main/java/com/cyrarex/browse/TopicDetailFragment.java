/*
 * Shows the playlists of one topic, loaded in a single request with no paging or pull to refresh.
 * TOPIC_ID and TOPIC_TITLE come from the arguments, and the handler given to newInstance is passed
 * on to the playlist adapter. loadData is overridden to call GraphApi.getTopic directly, bypassing
 * loadPage and the page counter, and parseResponse feeds the topic's playlists to updateList.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.adapter.PlaylistAdapter;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.TopicDetailData;
import com.cyrarex.model.TopicObject;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class TopicDetailFragment extends BaseListFragment<PlaylistObject> {

	// =========================================================
	// FIELDS
	// =========================================================

	private Handler handler;
	private String topicId;
	private String topicTitle;

	// =========================================================
	// UI
	// =========================================================

	@Override
	protected final BaseListAdapter<PlaylistObject> createAdapter(ArrayList<PlaylistObject> items) {
		PlaylistAdapter adapter = new PlaylistAdapter(getActivity(), items, true);
		adapter.setHandler(handler);
		return adapter;
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	public static final TopicDetailFragment newInstance(Handler handler) {
		// The handler is kept only in this field, not in the arguments bundle, so only instances
		// built here carry it.
		TopicDetailFragment fragment = new TopicDetailFragment();
		fragment.handler = handler;
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setEmptyResources(R.drawable.no_data_playlist_album, 0);
		topicId = getArguments().getString("TOPIC_ID");
		topicTitle = getArguments().getString("TOPIC_TITLE");

		// Both are set in onCreate, before onViewCreated, so the list is set up with no refresh or
		// more listener.
		disablePullRefresh();
		disableLoadMore();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// topicTitle is already set here because onCreate runs before onCreateView.
		View v = inflater.inflate(R.layout.nct_fragment_topic_detail, container, false);
		((TextView) v.findViewById(R.id.nct_topic_detail_txttitle)).setText(topicTitle);
		return v;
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
	protected final void loadData() {
		// The page counter is ignored, and every load requests the whole topic.
		GraphApi.getTopic(topicId, responseHandler);
	}

	@Override
	protected final boolean parseResponse(String response) {
		TopicDetailData json = bolts.DataUtils.parseTopicDetail(response);
		if (json != null) {
			TopicObject topic = json.data;
			if (topic != null) {
				// updateList is used instead of showData because load-more is disabled. With
				// refreshing true, a reload clears the rows and fills them again.
				updateList(topic.playlistObjects);
				return true;
			}
		}
		// If the reply does not parse or has no topic, this returns false and the disconnect view
		// is shown.
		return false;
	}

}
