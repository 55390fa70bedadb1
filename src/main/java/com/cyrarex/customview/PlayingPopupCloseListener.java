/*
 * Closes the popup when its close button is clicked.
 */
package com.cyrarex.customview;

import android.view.View;

final class PlayingPopupCloseListener implements View.OnClickListener
{
	private PlayingPopup popup;

	PlayingPopupCloseListener(PlayingPopup playingPopup)
	{
		this.popup = playingPopup;
	}

	@Override
	public void onClick(View v)
	{
		this.popup.dismiss();
	}
}
