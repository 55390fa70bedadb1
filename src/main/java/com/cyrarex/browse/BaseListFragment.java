/*
 * Paging logic shared by the browse lists. loadData passes the current page, 30 per page, to the
 * subclass's loadPage. The reply goes to parseResponse, which calls showData or updateList to
 * create the adapter on first data, or else to replace or append rows. A pull to refresh resets to
 * page 1 and replaces rows; the scroll callback moves to the next page and appends. The refreshing
 * flag carries which of these the next reply applies to. The setters must run before
 * onViewCreated, which reads their flags.
 */
package com.cyrarex.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;

import com.cyrarex.adapter.BaseListAdapter;
import com.cyrarex.customview.BaseSuperAbsListview;
import com.cyrarex.customview.OnScrollPositionListener;
import com.cyrarex.model.BaseData;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

abstract class BaseListFragment<T> extends BaseFragment implements OnRefreshListener, OnScrollPositionListener {

	protected BaseSuperAbsListview listView;
	private BaseListAdapter<T> adapter;
	/**
	 * One-based page index. onRefresh resets it to 1, onScrolled increments it, and loadData sends
	 * it.
	 */
	private int page = 1;

	/**
	 * When true the next reply replaces the rows, when false it appends. Only onScrolled sets it
	 * to false, and each reply path turns it back to true.
	 */
	private boolean refreshing = true;
	/**
	 * Set when a final page removed the more listener, so that the next reply that has more pages
	 * attaches it again exactly once.
	 */
	private boolean loadMorePending = false;
	private boolean noPullRefresh = false;
	private boolean noLoadMore = false;
	private boolean autoLoading = false;

	private int emptyImage = 0;
	private int emptyText = 0;

	protected final void setEmptyResources(int resImg, int resTxt) {
		emptyImage = resImg;
		emptyText = resTxt;
	}

	protected final void setInitialLoading() {
		autoLoading = true;
	}

	protected final void disablePullRefresh() {
		noPullRefresh = true;
	}

	protected final void disableLoadMore() {
		noLoadMore = true;
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@SuppressLint("ResourceAsColor")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		try {
			// If the layout lacks this view or it has another type, listView stays null and all of
			// the setup below is skipped.
			listView = (BaseSuperAbsListview) view.findViewById(R.id.nct_base_abslist);
		} catch (Exception e) {
			listView = null;
		}
		if (listView != null) {
			if (!noPullRefresh) {
				listView.setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
						android.R.color.holo_green_light, android.R.color.holo_red_light);
				listView.setRefreshListener(this);
			}
			if (!noLoadMore) {
				listView.setupMoreListener(this, 30);
			}
			if (autoLoading) {
				listView.showProgress();
			}
			if (emptyImage != 0) {
				listView.setEmptyImg(emptyImage);
			}
			if (emptyText != 0) {
				listView.setEmptyTxt(emptyText);
			}
			// The disconnect view's retry button runs onRefresh.
			listView.setOnDisconnectClickListener(new RetryClickListener(this));
		}
	}

	// =========================================================
	// UI
	// =========================================================

	protected BaseListAdapter<T> createAdapter(ArrayList<T> items) {
		return null;
	}

	protected final void updateList(ArrayList<T> items) {
		// The first data always creates the adapter from these items, whatever the refreshing flag
		// says.
		if (adapter == null) {
			adapter = createAdapter(items);
			listView.setAdapter(adapter);
		} else {
			// Refresh example: page 1 shows 30 rows; scrolling loads page 2 and appends, giving
			// 60; a pull then reloads page 1, clears, and shows 30. On load-more the footer
			// progress is hidden and the flag is reset.
			if (refreshing) {
				adapter.clearItems();
			} else {
				listView.hideMoreProgress();
				refreshing = true;
			}
			// A null list, sent by onError for code 224, only clears the rows or hides the footer.
			if (items != null) {
				adapter.addItems(items);
			}
		}
	}

	protected final void showData(ArrayList<T> items, boolean loadmore) {
		// loadmore false means the server has no further pages, so the more listener is removed
		// and scrolling stops requesting.
		if (!loadmore) {
			listView.removeMoreListener();
			loadMorePending = true;
		} else {
			if (loadMorePending) {
				listView.setOnMoreListener(this);
				loadMorePending = false;
			}
		}

		updateList(items);
	}

	protected final void resetPage() {
		this.page = 1;
	}

	// =========================================================
	// REST
	// =========================================================

	protected void loadPage(int pageIndex, int count) {
	}

	@Override
	protected void loadData() {
		loadPage(page, 30);
	}

	@Override
	protected final void onResponse(String response) {
		// A reply that does not parse shows the disconnect view. Either way the next reply is
		// treated as a refresh.
		if (!parseResponse(response)) {
			if (listView != null) {
				listView.showDisconnect();
			}
		}
		refreshing = true;
	}

	@Override
	protected void onError(String response) {
		if (listView != null) {
			BaseData base = bolts.DataUtils.parseBase(response);
			// An error body with code 224 is treated as an empty result, not as a lost connection.
			// updateList leaves refreshing true on both of its paths.
			if (base != null && base.code == 224) {
				updateList(null);
				return;
			}
			listView.showDisconnect();
		}
		refreshing = true;
	}

	// =========================================================
	// LISTENER
	// =========================================================

	@Override
	public void onRefresh() {
		refreshing = true;
		page = 1;
		loadData();
	}

	@Override
	public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Marks the coming reply as an append and moves to the next page before requesting it.
		refreshing = false;
		page++;
		loadData();
	}

	protected abstract boolean parseResponse(String response);

}
