/*
 * Shows a grid of artists in a sliding panel, driven by a GenreSelector that is first filled from
 * a bundled raw resource and then asked for pages. onCreate builds the selector with this
 * fragment's responseHandler and a ListRefreshListener. onViewCreated binds the selector to the
 * inflated view, and loadPage goes through loadAlphabet before any page is requested. Replies are
 * parsed into ArtistData and passed to showData, and both parseResponse and onError dismiss the
 * main progress indicator.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.adapter.ArtistAdapter;
import com.cyrarex.customview.SuperGridview;
import com.cyrarex.model.ArtistData;
import com.cyrarex.model.ArtistObject;
import com.cyrarex.tablet.GenreSelector;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.cyrarex.util.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ArtistFragment extends SlidingPanelFragment<ArtistObject> {
	/**
	 * Set once the raw alphabet resource has been read and handed to the selector. It is never
	 * reset, so the resource is read at most once per fragment instance.
	 */
	private boolean alphabetLoaded = false;
	/**
	 * Created in onCreate, so onViewCreated and loadPage rely on onCreate having run first.
	 */
	private GenreSelector alphabetLoader;

	@Override
	protected final ArtistAdapter createAdapter(
			final ArrayList<ArtistObject> items) {
		final ArtistAdapter adapter = new ArtistAdapter(getActivity(), items);
		adapter.setHandler(handler);
		return adapter;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with -1 and an empty string, and shares this fragment's responseHandler.
		alphabetLoader = new GenreSelector(-1, "", responseHandler);
		alphabetLoader.setOverviewMode();
		alphabetLoader.setListener(new ListRefreshListener(this));
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.nct_fragment_base_spinner_grid,
				container, false);
	}

	@Override
	public final void onViewCreated(final View view,
			final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// A failed cast or resource lookup is swallowed, and the grid keeps its own column
			// count.
			final SuperGridview listView = (SuperGridview) this.listView;
			listView.getList().setNumColumns(
					getResources().getInteger(R.integer.nct_grid_colum_main));
		} catch (final Exception e) {
			// Ignore
		}
		// Runs on every view creation and needs the selector that onCreate built.
		alphabetLoader.bindViews(view);
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppUtils.trackScreenView(getActivity(), "AndroidTab.Artist");
	}

	/****************************************************************************************************************************
	 * Data loading methods
	 *****************************************************************************************************************************/

	@Override
	protected final void loadPage(final int page, final int count) {
		// On the first call loadAlphabet only fills the selector and returns false, so no page is
		// requested. Later calls return true and request the page with a fixed size of 30 instead
		// of count.
		if (loadAlphabet()) {
			alphabetLoader.loadSongs(page, 30);
		}
	}

	@Override
	protected final boolean parseResponse(final String response) {
		// Dismissed before parsing, so the indicator also closes when the reply cannot be parsed.
		UiUtils.dismissMainProgress();
		boolean loaded = false;
		// A null result skips showData, and the method returns false.
		final ArtistData data = bolts.DataUtils.parseArtists(response);
		if (data != null) {
			showData(data.data, data.isLoadmore);
			loaded = true;
		}
		return loaded;
	}

	@Override
	protected final void onError(final String response) {
		super.onError(response);
		UiUtils.dismissMainProgress();
	}

	/**
	 * Reads the raw artist_alphabet resource into memory in 1024-byte chunks, decodes it as UTF-8
	 * and passes the text to populateGenres with the activity.
	 */
	private boolean loadAlphabet() {
		if (!alphabetLoaded) {
			final InputStream inputStream = getResources().openRawResource(
					R.raw.artist_alphabet);
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			int ctr;
			final byte[] buffer = new byte[1024];
			// An IOException ends the loop and keeps whatever bytes were already copied.
			try {
				// read returns -1 at end of stream, and each chunk copies only the ctr bytes
				// actually read.
				while ((ctr = inputStream.read(buffer)) != -1) {
					byteArrayOutputStream.write(buffer, 0, ctr);
				}
				inputStream.close();
			} catch (final IOException e) {
				// Ignore
			}
			// Stays empty if decoding throws, so populateGenres always receives a string.
			String body = "";
			try {
				body = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
			} catch (final UnsupportedEncodingException e) {
				// Ignore
			}
			alphabetLoader.populateGenres(body, getActivity());
			// The flag is set before returning false, which lets the next loadPage call go
			// through.
			alphabetLoaded = true;
			return false;
		}
		return alphabetLoaded;
	}
}
