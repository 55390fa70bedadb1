/*
 * Click handler bound to rows whose song is not allowed for download; a tap only shows a toast in
 * the selectable adapter's context and never changes the row's checked flag.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

final class DisabledClickListener implements View.OnClickListener {

    private SelectableSongAdapter adapter;

    DisabledClickListener(SelectableSongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Show toast
        UiUtils.showToast(adapter.context, R.string.nct_toast_block_download);
    }

}
