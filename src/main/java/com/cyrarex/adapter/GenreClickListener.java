/*
 * Handles a tap on one genre cell. It always closes the drop-down. Only when the tapped position
 * differs from the current one does it update both adapters' selection, redraw the grid and report
 * the genre id.
 */
package com.cyrarex.adapter;

import android.view.View;

final class GenreClickListener implements View.OnClickListener {
    private GenreGridAdapter owner;
    private final int position;
    private final String genreId;

    GenreClickListener(GenreGridAdapter owner, int position, String genreId) {
        this.owner = owner;
        this.position = position;
        this.genreId = genreId;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.closeDropDown();
        
        if (owner.selectedPosition != position) {
            owner.selectedPosition = position;
            owner.selectionCallback.setSelectedPosition(owner.selectedPosition);
            owner.notifyDataSetChanged();
            owner.listener.onGenreSelected(genreId);
        }
    }
}
