/*
 * Applies genre picks from the genre adapter to the owning GenreSelector. A pick clears the
 * highlight buttons outside overview mode, stores the genre id, notifies the selection listener
 * and reloads the first page.
 */
package com.cyrarex.tablet;

import android.widget.Spinner;

import com.cyrarex.adapter.GenreListener;
import com.cyrarex.util.UiUtils;

import java.lang.reflect.Method;

final class GenreSelectorListener implements GenreListener {
	private GenreSelector selector;
	
	GenreSelectorListener(GenreSelector selector) {
		this.selector = selector;
	}
	
	@Override
	public final void onGenreSelected(String genreId) {
		if (!this.selector.overview) {
			this.selector.resetHighlights();
		}
		
		this.selector.genreAdapter.notifyDataSetChanged();
		// This must be stored before loadSongs, which reads selectedGenreId.
		this.selector.selectedGenreId = genreId;
		
		if (null != this.selector.listener) {
			this.selector.listener.onSelectionChanged();
		}
		
		UiUtils.showMainProgress();
		this.selector.loadSongs(1, 30);
	}
	
	@Override
	public final void closeDropDown() {
		// Spinner has no public way to close its dropdown, so call its hidden detach method
		try {
			Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
			m.setAccessible(true);
			m.invoke(this.selector.songSpinner);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
