/*
 * Shows the add-to-playlist dialog for one song once login is satisfied, and onCancel does
 * nothing, so a cancelled login leaves no dialog. onSuccess builds the styled dialog and wires the
 * close and create buttons. It also adds a show listener that loads the user's playlists into the
 * list, and a dismiss listener that hides the keyboard. Creating a new playlist sends the song id
 * along, and the response handler reports the result as a toast.
 */
package com.cyrarex.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.Refreshable;

final class AddToPlaylistCallback implements PlayerCallbacks {

    private final Context context;
    private final String songId;

    AddToPlaylistCallback(Context context, String songId) {
        this.context = context;
        this.songId = songId;
    }

    @Override
    public final void onSuccess() {
        final Dialog dialog = UiUtils.createStyledDialog(context, R.layout.nct_layout_add_playlist_dialog);
        final EditText playlistName = (EditText) dialog.findViewById(R.id.nct_addplaylist_edt);
        final ListView listView = (ListView) dialog.findViewById(R.id.nct_addplaylist_list);
        dialog.findViewById(R.id.nct_addplaylist_btnclose).setOnClickListener(
                new CloseAddPlaylistListener(this, dialog)
        );

        final TextHttpResponseHandler callback = new AddToPlaylistResponseHandler(this, context);

        dialog.findViewById(R.id.nct_addplaylist_btncreate).setOnClickListener(
                new AddToPlaylistClickListener(this, playlistName, context, callback, songId, dialog));
        // The loader started on show receives this as its Refreshable, and any refresh() call on
        // it just dismisses the dialog.
        Refreshable refreshable = new DialogDismisser(this, dialog);
        dialog.setOnShowListener(
                new PlaylistDialogShowListener(this, context, listView, songId, refreshable));
        dialog.setOnDismissListener(
                new HideKeyboardOnDismissListener(this, context, playlistName));

        dialog.show();
    }

    @Override
    public final void onCancel() {
        // Nothing
    }
}
