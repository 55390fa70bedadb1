/*
 * Delays suggestion lookups while the user types and shows or hides the clear button.
 */
package com.cyrarex.browse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    private SearchFragment search;

    SearchTextWatcher(final SearchFragment search) {
        this.search = search;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
        /* Not used */
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
        /* Not used */
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        final int length = s.length();
        if (length > 0) {
            search.clearButton.setVisibility(View.VISIBLE);
            // Each non-empty change cancels the pending lookup, so a lookup runs only after a 300
            // ms pause. For example, typing "abc" quickly posts at "ab", then cancels and reposts
            // at "abc".
            search.mainHandler.removeCallbacks(search.searchRunnable);
            // A single character only cancels the pending lookup; lookups start at two characters.
            if (length >= 2) {
                search.keyword = s.toString();
                search.mainHandler
                        .postDelayed(search.searchRunnable, 300);
            }
        } else {
            // Emptying the field only hides the button.
            search.clearButton.setVisibility(View.GONE);
        }
    }
}
