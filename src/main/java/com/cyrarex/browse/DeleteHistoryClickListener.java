/*
 * Asks for confirmation before wiping the search history: a click opens a confirm dialog and hands
 * this object and the history adapter to DeleteHistoryConfirmListener.
 */
package com.cyrarex.browse;

import android.view.View;
import android.widget.ArrayAdapter;

import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

final class DeleteHistoryClickListener implements View.OnClickListener {
    private final ArrayAdapter<String> adapter;
    /**
     * Package-visible so the confirm listener can reach the search fragment through this object.
     */
    SearchFragment fragment;

    DeleteHistoryClickListener(final SearchFragment fragment,
            final ArrayAdapter<String> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        UiUtils.showConfirmDialogRes(fragment.getActivity(),
                R.string.nct_confirm_search_del_history,
                new DeleteHistoryConfirmListener(this, adapter));
    }
}
