/*
 * Plays the tapped row of the song list popup by passing its position to the player service as the
 * queue index, then marks that row as selected.
 */
package com.cyrarex.tablet;

import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
	private MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (null != this.activity.playerService) {
			try {
				this.activity.playerService.playAt(position);
				// A RemoteException from playAt skips this selection update.
				this.activity.songListPopup.setSelectedIndex(position);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
