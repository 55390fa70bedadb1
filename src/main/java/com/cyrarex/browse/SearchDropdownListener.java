package com.cyrarex.browse;

import com.cyrarex.adapter.SearchActionListener;

final class SearchDropdownListener implements SearchActionListener {
    private SearchFragment search;

    SearchDropdownListener(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final void onAction() {
        search.searchText.clearFocus();
        search.hideKeyboard();
        search.searchText.dismissDropDown();
    }
}
