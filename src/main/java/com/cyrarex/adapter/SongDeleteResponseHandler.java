/*
 * Handles the delete-song response. When bolts.DataUtils.parseBase returns non-null for the body,
 * it removes the song at the bound position from the adapter's items, redraws the list and passes
 * the status code to UiUtils.showErrorToast. On failure, it passes the status code to
 * UiUtils.showLoadError.
 */
package com.cyrarex.adapter;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class SongDeleteResponseHandler extends TextHttpResponseHandler {
    private SongDeleteClickListener owner;
    private final int position;

    SongDeleteResponseHandler(SongDeleteClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            // A null parse result leaves the list untouched and shows no toast.
            if (bolts.DataUtils.parseBase(response) != null) {
                owner.owner.getItems().remove(position);
                owner.owner.notifyDataSetChanged();
                UiUtils.showErrorToast(owner.owner.context, statusCode);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        try {
            UiUtils.showLoadError(owner.owner.context, statusCode);
        } catch (Exception e) {}
    }
}
