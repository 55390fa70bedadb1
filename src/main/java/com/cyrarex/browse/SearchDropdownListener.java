/*
 * Closes the suggestion dropdown when its adapter reports an action: focus leaves the search
 * field, the keyboard is hidden and the popup is dismissed.
 */
package com.cyrarex.browse;

import com.cyrarex.adapter.ActionListener;

final class SearchDropdownListener implements ActionListener {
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
