/*
 * Hides the soft keyboard whenever the add-to-playlist dialog closes, by any path, using the name
 * field's window token.
 */
package com.cyrarex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {

    private final Context context;
    private final EditText playlistName;

    HideKeyboardOnDismissListener(AddToPlaylistCallback callback, Context context, EditText playlistName) {
        this.context = context;
        this.playlistName = playlistName;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token picks the window whose input should close, and passing 0
        // sets no hide flags.
        imm.hideSoftInputFromWindow(playlistName.getWindowToken(), 0);
    }
}
