/*
 * Click handler for a downloadable row in the selectable list: flips that row's checked flag in
 * the adapter's shared state array and redraws the list.
 */
package com.cyrarex.adapter;

import android.view.View;

final class ItemToggleListener implements View.OnClickListener {

    private final int position;
    private SelectableSongAdapter adapter;

    ItemToggleListener(SelectableSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored while selectAll has the suppressToggle flag raised.
        if (!adapter.suppressToggle) {
            boolean checked = !adapter.checkedStates.get(position);
            adapter.checkedStates.put(position, checked);
            adapter.notifyDataSetChanged();
        }
    }

}
