package com.cyrarex.tablet;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.adapter.GenreAdapter;
import com.cyrarex.model.GenreData;
import com.cyrarex.model.GenreObject;
import com.cyrarex.util.UiUtils;

import java.util.ArrayList;

/**
 * Drives a genre spinner. Outside overview mode it also drives three highlight buttons fed by the
 * first three genres. Each selection reloads songs, or artists in overview mode, through the
 * shared callback.
 */
public final class GenreSelector implements View.OnClickListener {
	private int categoryType;
	private String categoryId;
	private TextHttpResponseHandler callback;
	
	Spinner songSpinner;
	GenreAdapter genreAdapter;
	/**
	 * Cleared by the first song request outside overview mode. After that, loadMore and
	 * populateGenres no longer fetch or parse genres.
	 */
	private boolean hasMore = true;
	boolean overview = false;
	String selectedGenreId = "";
	SelectionListener listener = null;
	private TextView[] highlightViews = new TextView[3];
	
	/**
	 * Inits with params.
	 * @param type Category type used to load genres.
	 * @param currentId Category id used to load songs.
	 * @param handler Handler receiving the responses.
	 */
	public GenreSelector(int type, String currentId, TextHttpResponseHandler handler) {
		this.categoryType = type;
		this.categoryId = currentId;
		this.callback = handler;
	}
	
	/**
	 * Sets listener when genre changes.
	 * @param listener Listener called when genre changes.
	 */
	public final void setListener(SelectionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Sets overview mode for this genre selector. Overview mode is default setting for Artist.
	 */
	public final void setOverviewMode() {
		this.overview = true;
	}
	
	/**
	 * Binds for views within genre browser.
	 * @param root Parent view where this setup occurs.
	 */
	public final void bindViews(View root) {
		this.songSpinner = (Spinner) root.findViewById(R.id.nct_song_spinner);
		
		// setOverviewMode must be called before this, because the mode decides which views are
		// bound.
		if (!this.overview) {
			// Index 0 holds txt4 and index 2 holds txt2. When fewer than three genres arrive, they
			// are placed from index 2 backwards.
			this.highlightViews[0] = (TextView) root.findViewById(R.id.nct_genre_highlight_txt4);
			this.highlightViews[1] = (TextView) root.findViewById(R.id.nct_genre_highlight_txt3);
			this.highlightViews[2] = (TextView) root.findViewById(R.id.nct_genre_highlight_txt2);
			
			for (TextView view : this.highlightViews) {
				view.setOnClickListener(this);
			}
		} else {
			this.songSpinner.setBackgroundResource(R.drawable.nct_spinner_artist_bgr);
		}
	}
	
	/**
	 * Loads more genre if is available.
	 * @return True if there is need to launch more genre.
	 */
	public final boolean loadMore() {
		// Overview mode never requests genres here, but it still reports hasMore.
		if (!this.overview && this.hasMore) {
			GraphApi.getGenres(this.categoryType, this.callback);
		}
		
		return this.hasMore;
	}
	
	/**
	 * Sets up the genre spinner and the highlighted genres.
	 * @param json JSON response with the genres.
	 * @param context Where the genres are shown.
	 * @return True if there is a need to launch more items.
	 */
	public final boolean populateGenres(String json, Context context) {
		// The response is ignored once hasMore is false.
		if (this.hasMore) {
			GenreData response = bolts.DataUtils.parseGenres(json);
			
			if (null != response) {
				if (null != response.data) {
					ArrayList<GenreObject> genres = response.data.genreObjects;
					ArrayList<GenreObject> highlightGenres = null;
					
					if (!this.overview) {
						ArrayList<GenreObject> normalGenres = new ArrayList<GenreObject>();
						highlightGenres = new ArrayList<GenreObject>();
						int i = 0;
						
						// The first three genres go to the highlight buttons and only the rest go
						// into the spinner. For example, five genres give three highlights and two
						// spinner items.
						for (GenreObject itemData : genres) {
							if (i++ > 2) {
								normalGenres.add(itemData);
							} else {
								highlightGenres.add(itemData);
							}
						}
						
						genres = normalGenres;
					}
					
					genreAdapter = new GenreAdapter(context, genres, new GenreSelectorListener(this), this.overview);
					songSpinner.setAdapter(genreAdapter);				
					
					// In overview mode the first genre is selected automatically and page 1 of 30
					// items is requested.
					if (this.overview) {					
						if (genres.size() > 0) {
							selectedGenreId = genres.get(0).GenreId;
							
							if (null != this.listener) {
								this.listener.onSelectionChanged();
							}
							
							loadSongs(1, 30);
						}
					} else if (null != highlightGenres) {
						fillHighlights(highlightGenres);
					}
				}
			}
		}
		
		return hasMore;
	}
	
	/**
	 * Loads songs on chain.
	 * @param offset Page to load.
	 * @param size Items per page.
	 */
	public final void loadSongs(int offset, int size) {
		if (!this.overview) {
			// Stops genre loading for good in this mode, so later loadMore and populateGenres
			// calls do nothing.
			this.hasMore = false;
			GraphApi.getGenre(this.categoryId, selectedGenreId, offset, size, this.callback);
		} else {
			GraphApi.listArtists(selectedGenreId, offset, size, this.callback);
		}
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.nct_genre_highlight_txt4:
				selectHighlight(highlightViews[0]);
				break;
			case R.id.nct_genre_highlight_txt3:
				selectHighlight(highlightViews[1]);
				break;
			case R.id.nct_genre_highlight_txt2:
				selectHighlight(highlightViews[2]);
				break;
			default:
				break;
		}
	}
	
	private void fillHighlights(ArrayList<GenreObject> highlightGenres) {
		int len = highlightGenres.size();
		
		// Fewer than three genres fill the rightmost views. For example, two genres go to indexes
		// 1 and 2, and index 1 is selected. Each genre is read from index 0 and then removed, so
		// the list ends up empty.
		if (0 != len) {
			if (len >= 3) {
				for (TextView view : this.highlightViews) {
					view.setText(highlightGenres.get(0).GenreName);
					view.setTag(highlightGenres.get(0).GenreId);
					highlightGenres.remove(0);
				}
				
				selectHighlight(this.highlightViews[0]);
			} else if (len == 2) {
				for (int i=1; i<this.highlightViews.length; i++) {
					this.highlightViews[i].setText(highlightGenres.get(0).GenreName);
					this.highlightViews[i].setTag(highlightGenres.get(0).GenreId);
					highlightGenres.remove(0);
				}
				
				selectHighlight(this.highlightViews[1]);
			} else if (len == 1) {
				this.highlightViews[2].setText(highlightGenres.get(0).GenreName);
				this.highlightViews[2].setTag(highlightGenres.get(0).GenreId);
				highlightGenres.remove(0);
				
				selectHighlight(this.highlightViews[2]);
			}
		}
	}
	
	/**
	 * The chosen view is disabled to mark it. Any exception returns early, so the view stays
	 * disabled, the listener is not notified and no songs load.
	 */
	private void selectHighlight(TextView view) {
		resetHighlights();
		view.setEnabled(false);

		try {
			this.genreAdapter.setSelectedText(view.getText().toString());
			this.genreAdapter.notifyDataSetChanged();
			this.selectedGenreId = (String) view.getTag();
		} catch (Exception e) {
			return;
		}
		
		if (null != this.listener) {
			this.listener.onSelectionChanged();
		}
		
		UiUtils.showMainProgress();
		loadSongs(1, 30);
	}
	
	final void resetHighlights() {
		for (TextView view : this.highlightViews) {
			view.setEnabled(true);
		}
	}
}
