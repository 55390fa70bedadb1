/*
 * Receives the text reply to a playlist delete request. On success it removes the playlist from
 * the owning adapter's items, refreshes the list and shows a toast that names the playlist title.
 * On failure it shows a load error for the status code.
 */
package com.cyrarex.adapter;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.UiUtils;

import org.apache.http.Header;

final class PlaylistDeleteResponseHandler extends TextHttpResponseHandler {
	private PlaylistDeleteClickListener parent;
	private final int position;
	private final PlaylistObject playlist;

	PlaylistDeleteResponseHandler(PlaylistDeleteClickListener parent, int position, PlaylistObject playlist) {
		super();
		this.parent = parent;
		this.position = position;
		this.playlist = playlist;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		// Any exception from updating the list or showing the toast is caught and dropped, so it
		// never leaves this callback.
		try {
			// List.remove(Object) removes the first element that equals this playlist, so the
			// stored position plays no part in which row is removed.
			parent.owner.getItems().remove(playlist);
			parent.owner.notifyDataSetChanged();
			UiUtils.showFormattedToast(parent.owner.context,
					R.string.nct_toast_del_playlist_cloud,
					playlist.PlaylistTitle);
		} catch (Exception e) {

		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Exceptions while showing the error are caught and dropped here too.
		try {
			UiUtils.showLoadError(parent.owner.context, statusCode);
		} catch (Exception e) {

		}
	}
}
