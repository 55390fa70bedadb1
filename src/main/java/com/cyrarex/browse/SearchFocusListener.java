/*
 * Reopens the suggestion dropdown when the search field gains focus and already holds at least two
 * characters, the same threshold SearchTextWatcher uses before asking for suggestions.
 */
package com.cyrarex.browse;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {
    private SearchFragment search;

    SearchFocusListener(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus && search.searchText.getEditableText().length() >= 2) {
            search.searchText.showDropDown();
        }
    }
}
