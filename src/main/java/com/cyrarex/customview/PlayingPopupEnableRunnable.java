/*
 * Runs after the playing popup closes: it re-enables the anchor and empties the song adapter,
 * reaching both through the dismiss listener's popup.
 */
package com.cyrarex.customview;

final class PlayingPopupEnableRunnable implements Runnable
{
	private PlayingPopupDismissListener dismissListener;
	PlayingPopupEnableRunnable(PlayingPopupDismissListener dismissListener)
	{
		this.dismissListener= dismissListener;
	}
	@Override
	public final void run()
	{
		this.dismissListener.popup.anchor.setEnabled(true);
		this.dismissListener.popup.adapter.clearItems();
	}
}
