/*
 * Create button of the standalone create-playlist dialog: it checks that a name was typed, then
 * sends a create request and closes the dialog, with the caller's handler receiving the reply.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.R;

final class CreatePlaylistClickListener implements View.OnClickListener {

    private final EditText editText;
    private final Context context;
    private final TextHttpResponseHandler handler;
    private final Dialog dialog;

    CreatePlaylistClickListener(EditText editText, Context context, TextHttpResponseHandler handler, Dialog dialog) {
        this.editText = editText;
        this.context = context;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final String title = editText.getText().toString();
        // An empty name only shows a toast, and the dialog stays open.
        if (TextUtils.isEmpty(title)) {
            UiUtils.showToast(context, R.string.nct_toast_input_name);
        } else {
            // This is the same call as the add-to-playlist button makes, but with an empty string
            // where that one passes the song id.
            GraphApi.createPlaylist(title, handler, "");
            dialog.dismiss();
        }
    }
}
