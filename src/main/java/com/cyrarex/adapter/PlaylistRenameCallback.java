/*
 * Receives the new title from the playlist edit dialog, writes it into the shared PlaylistObject
 * and asks the owning adapter to redraw, reaching that adapter through the click listener.
 */
package com.cyrarex.adapter;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.TextCallback;

final class PlaylistRenameCallback implements TextCallback {
	private PlaylistRenameClickListener owner;
	private final PlaylistObject playlist;

	PlaylistRenameCallback(PlaylistRenameClickListener owner, PlaylistObject playlist) {
		this.owner = owner;
		this.playlist = playlist;
	}

	@Override
	public final void onText(String text) {
		try {
			// The object is changed in place, so any row bound to it shows the new title after the
			// refresh; exceptions are dropped.
			playlist.PlaylistTitle = text;
			owner.owner.notifyDataSetChanged();
		} catch (Exception e) {
			
		}
	}
}
