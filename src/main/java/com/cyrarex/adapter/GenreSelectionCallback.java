/*
 * Lets the grid adapter write the chosen position back into the owning GenreAdapter, which then
 * shows that genre in the closed view.
 */
package com.cyrarex.adapter;

class GenreSelectionCallback {
    final GenreAdapter adapter;

    GenreSelectionCallback(GenreAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSelectedPosition(int position) {
        adapter.selectedPosition = position;
    }
}
