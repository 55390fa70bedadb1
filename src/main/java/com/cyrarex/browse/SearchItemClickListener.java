/*
 * Runs a search for a tapped history entry: the keyword is put into the search field and passed to
 * SearchFragment.search.
 */
package com.cyrarex.browse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final ArrayAdapter<String> adapter;
    private SearchFragment search;

    SearchItemClickListener(final SearchFragment search,
            final ArrayAdapter<String> adapter) {
        this.search = search;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        final String keyword = adapter.getItem(position);
        // setText also fires SearchTextWatcher, which schedules a suggestion lookup 300 ms later
        // when the keyword has two or more characters.
        search.searchText.setText(keyword);
        search.search(keyword);
    }
}
