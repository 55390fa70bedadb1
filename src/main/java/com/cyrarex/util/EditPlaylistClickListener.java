/*
 * OK button of the rename dialog: it validates the new title, sends the rename request and closes
 * the dialog at once. The reply goes to a CallbackTextHandler that carries the new title and the
 * caller's TextCallback.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.TextCallback;

final class EditPlaylistClickListener implements View.OnClickListener {

    private final EditText editText;
    private final Context context;
    private final String playlistId;
    private final Dialog dialog;
    private final TextCallback callback;

    EditPlaylistClickListener(EditText editText, Context context, String playlistId, Dialog dialog, TextCallback callback) {
        this.editText = editText;
        this.context = context;
        this.playlistId = playlistId;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        final String title = editText.getText().toString();
        // Return early so an empty title never reaches the server; the dialog stays open for
        // another try.
        if (TextUtils.isEmpty(title)) {
            UiUtils.showToast(context, R.string.nct_toast_input_name);
            return;
        }
        GraphApi.renamePlaylist(playlistId, title, new CallbackTextHandler(this, callback, title, context));
        dialog.dismiss();
    }
}
