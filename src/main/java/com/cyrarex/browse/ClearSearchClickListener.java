/*
 * Clears the search field and shows the keyboard again when the clear button is tapped, ready for
 * a new keyword.
 */
package com.cyrarex.browse;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    private SearchFragment search;

    ClearSearchClickListener(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final void onClick(final View v) {
        search.searchText.getEditableText().clear();
        search.showKeyboard();
    }
}
