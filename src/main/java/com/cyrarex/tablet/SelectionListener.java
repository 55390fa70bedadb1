/*
 * GenreSelector calls this after the chosen genre id changes and before songs reload.
 */
package com.cyrarex.tablet;

public interface SelectionListener {
	public void onSelectionChanged();
}
