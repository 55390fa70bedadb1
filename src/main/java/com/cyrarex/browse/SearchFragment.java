/*
 * Runs the search screen: an autocomplete field with delayed suggestions, a grid of recent
 * searches, and a three-tab pager of song, playlist and video results. SearchTextWatcher schedules
 * SearchRunnable, which calls suggest, and parseResponse refills suggestAdapter with the reply.
 * Submitting from the keyboard or a history item calls search, which passes the keyword and
 * current tab position to SearchPagerAdapter, shows the main progress and records the keyword.
 * Many fields are package-visible because the helper listener classes read and write them
 * directly.
 */
package com.cyrarex.browse;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.cyrarex.adapter.SearchAdapter;
import com.cyrarex.customview.PagerSlidingTabStrip;
import com.cyrarex.model.SearchData;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

public final class SearchFragment extends SlidingPanelFragment<String> {
	SearchPagerAdapter pagerAdapter;

	AutoCompleteTextView searchText;
	ImageButton clearButton;
	ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private SearchAdapter suggestAdapter;

	/**
	 * Created in onViewCreated and cleared in onDestroy; SearchTextWatcher posts it on mainHandler
	 * and removes it from there.
	 */
	Runnable searchRunnable;
	View contentView;
	private View historyView;
	private GridView historyGrid;
	private Button deleteHistoryButton;
	/**
	 * Last text of two or more characters seen by SearchTextWatcher; SearchRunnable reads it when
	 * it runs.
	 */
	String keyword = "";
	/**
	 * True until the first non-empty search, and decides whether search swaps the history view for
	 * the results.
	 */
	boolean firstSearch = true;

	/**
	 * Set when there is no history to show before the first search, and makes onResume open the
	 * keyboard.
	 */
	boolean historyPending = false;

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.nct_fragment_search,
				container, false);
		searchText = (AutoCompleteTextView) view
				.findViewById(R.id.nct_search_autotxt);
		clearButton = (ImageButton) view.findViewById(R.id.nct_search_btnclear);
		clearButton.setVisibility(View.GONE);
		tabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.nct_search_tabstrip);
		viewPager = (ViewPager) view.findViewById(R.id.nct_search_viewpager);
		contentView = view.findViewById(R.id.nct_search_content);
		// Results and history both start invisible; onViewCreated and search decide which one
		// appears.
		contentView.setVisibility(View.INVISIBLE);
		historyView = view.findViewById(R.id.nct_search_history);
		historyView.setVisibility(View.INVISIBLE);
		deleteHistoryButton = (Button) view
				.findViewById(R.id.nct_search_btndelhistory);
		historyGrid = (GridView) view.findViewById(R.id.nct_layout_gridview);
		historyGrid.setNumColumns(getResources().getInteger(
				R.integer.nct_grid_colum_search_history));
		return view;
	}

	@Override
	public final void onViewCreated(final View view,
			final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final String recentSearches = bolts.DataUtils.getRecentSearches(getActivity());
		final ArrayList<String> historyList = new ArrayList<String>();

		// Recent searches are kept as one comma-separated string, so "rock,jazz" gives two grid
		// entries, and a null or empty string gives none.
		if (!TextUtils.isEmpty(recentSearches)) {
			final String[] tmp = recentSearches.split(",");
			for (int i = 0; i < tmp.length; i++) {
				historyList.add(tmp[i]);
			}
		}
		if (historyList != null && historyList.size() > 0) {
			final ArrayAdapter<String> historyAdapter = new ArrayAdapter<String>(
					getActivity(), R.layout.nct_item_search_history,
					R.id.nct_item_search_history_text, historyList);
			historyView.setVisibility(View.VISIBLE);
			historyGrid
					.setOnItemClickListener(new SearchItemClickListener(this,
							historyAdapter));
			historyGrid.setAdapter(historyAdapter);
			deleteHistoryButton
					.setOnClickListener(new DeleteHistoryClickListener(this,
							historyAdapter));
		} else if (firstSearch) {
			// With no saved keywords the history stays invisible, and before the first search only
			// this flag is set.
			historyPending = true;
		}

		pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(),
				getActivity(), handler);
		// With three tabs a limit of 3 keeps every results fragment alive once it is created, so
		// setQuery can reach each of them.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);

		// Created only while null; onDestroy resets it.
		if (suggestAdapter == null) {
			suggestAdapter = new SearchAdapter(getActivity(), 0);
			suggestAdapter.setActionListener(new SearchDropdownListener(this));
			suggestAdapter.setHandler(handler);
			searchText.setAdapter(suggestAdapter);
		}
		searchRunnable = new SearchRunnable(this);
		searchText
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		searchText.setOnFocusChangeListener(new SearchFocusListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppUtils.trackScreenView(getActivity(), "AndroidTab.Search");
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Opens the keyboard only while the empty-history state set in onViewCreated is still
		// pending.
		if (historyPending) {
			showKeyboard();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		hideKeyboard();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		pagerAdapter = null;
		suggestAdapter = null;
		searchRunnable = null;
	}

	final void hideHistory() {
		historyView.setVisibility(View.GONE);
		// The delete button's listener is removed along with the view.
		deleteHistoryButton.setOnClickListener(null);
	}

	void search(final String query) {
		// Focus is cleared even when the query is empty.
		searchText.clearFocus();
		if (!TextUtils.isEmpty(query)) {
			// The current tab position becomes the query type, and each results fragment dismisses
			// the main progress only when the type equals its own tab (song 0, playlist 1, video
			// 2).
			pagerAdapter.setQuery(query, viewPager.getCurrentItem());
			UiUtils.showMainProgress();
			// Stored through bolts.DataUtils, which onViewCreated later reads back and splits on
			// commas.
			bolts.DataUtils.addRecentSearch(getActivity(), query);
			// Only the first search hides the history and reveals the results; later searches
			// leave visibility alone.
			if (firstSearch) {
				firstSearch = false;
				historyPending = false;
				hideHistory();
				contentView.setVisibility(View.VISIBLE);
			}
		}
	}

	public final void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}

	public final void showKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchText, 0);
	}

	void suggest(final String query) {
		// Suggestions always request page 1 with 30 items.
		GraphApi.searchItems("suggest", query, 1, 30, responseHandler);
	}

	@Override
	protected final boolean parseResponse(final String response) {
		final SearchData data = bolts.DataUtils.parseSearch(response);
		// A null reply or a null list keeps the current suggestions; otherwise they are replaced.
		if (data != null && data.data != null) {
			suggestAdapter.clearItems();
			suggestAdapter.addItems(data.data);
		}
		// Returns true even when nothing could be parsed.
		return true;
	}
}
