/*
 * Starts a search when the keyboard's search key is pressed in the search field, hiding the
 * keyboard and dropdown first.
 */
package com.cyrarex.browse;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private SearchFragment search;

    SearchEditorActionListener(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final boolean
    onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Trimmed first, so a field of only spaces counts as empty.
        final String keyword = v.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.length() > 0) {
            search.hideKeyboard();
            search.searchText.dismissDropDown();
            search.search(keyword);
            return true;
        }
        // Returning false, for example for another IME action or an empty keyword, leaves the
        // event to default handling.
        return false;
    }
}
