/*
 * When clicked, opens the playlist edit dialog with the playlist's id and current title. The
 * callback gets this listener so it can reach the owning adapter through the package-visible owner
 * field.
 */
package com.cyrarex.adapter;

import android.view.View;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.util.UiUtils;

final class PlaylistRenameClickListener implements View.OnClickListener {
	CloudPlaylistAdapter owner;
	private final PlaylistObject playlist;

	PlaylistRenameClickListener(CloudPlaylistAdapter owner, PlaylistObject playlist) {
		this.owner = owner;
		this.playlist = playlist;
	}

	@Override
	public final void onClick(View v) {
		UiUtils.showEditPlaylistDialog(owner.context, playlist.PlaylistId, playlist.PlaylistTitle, new PlaylistRenameCallback(this, playlist));
	}
}
