/*
 * Closes the playing popup when its content view is tapped.
 */
package com.cyrarex.customview;

import android.view.View;

final class PlayingPopupTouchDismissListener implements View.OnClickListener
{
	private PlayingPopup popup;

	PlayingPopupTouchDismissListener(PlayingPopup playingPopup)
	{
		this.popup = playingPopup;
	}

	@Override
	public void onClick(View v)
	{
		this.popup.dismiss();
	}
}
