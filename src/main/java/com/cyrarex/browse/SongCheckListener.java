/*
 * Copies the select-all check box of DownloadPlaylistFragment onto every row of its song adapter.
 */
package com.cyrarex.browse;

import android.widget.CompoundButton;

final class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
    private DownloadPlaylistFragment fragment;

    SongCheckListener(DownloadPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change made before the adapter exists is ignored.
        if (fragment.songAdapter != null) {
            fragment.songAdapter.selectAll(isChecked);
        }
    }
}
