/*
 * Carries out the history deletion once the confirm dialog answers: it empties the grid's adapter,
 * hides the history section and clears the stored recent searches.
 */
package com.cyrarex.browse;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

final class DeleteHistoryConfirmListener implements DialogInterface.OnClickListener {
    private final ArrayAdapter<String> adapter;
    private DeleteHistoryClickListener callback;

    DeleteHistoryConfirmListener(final DeleteHistoryClickListener callback,
            final ArrayAdapter<String> adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The which argument is not checked, so any button press routed to this listener deletes.
        adapter.clear();
        callback.fragment.hideHistory();
        bolts.DataUtils.clearRecentSearches(callback.fragment
                .getActivity());
    }
}
