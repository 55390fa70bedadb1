/*
 * Callbacks a host implements to receive the chosen genre id and to close the drop-down.
 */
package com.cyrarex.adapter;

public interface GenreListener {
    public abstract void onGenreSelected(String genreId);

    public abstract void closeDropDown();
}
