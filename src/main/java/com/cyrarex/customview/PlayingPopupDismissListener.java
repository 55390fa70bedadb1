/*
 * When the playing popup closes, waits 100 ms and then runs a task that re-enables the anchor and
 * clears the song list.
 */
package com.cyrarex.customview;

import android.widget.PopupWindow;

final class PlayingPopupDismissListener implements PopupWindow.OnDismissListener
{
	PlayingPopup popup;
	PlayingPopupDismissListener(PlayingPopup playingPopup)
	{
		this.popup = playingPopup;
	}
	
	@Override
	public final void onDismiss()
	{
		// Posting on the anchor runs the task on its UI thread after the delay.
		this.popup.anchor.postDelayed(new PlayingPopupEnableRunnable(this), 100);
	}
}
