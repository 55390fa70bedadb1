/*
 * Re-enables the volume popup's anchor after dismissal. Unlike the playing popup, there is no list
 * to clear.
 */
package com.cyrarex.customview;

final class VolumePopupEnableRunnable implements Runnable
{
	private VolumePopupDismissListener dismissListener;
	VolumePopupEnableRunnable(VolumePopupDismissListener dismissListener)
	{
		this.dismissListener= dismissListener;
	}
	@Override
	public final void run()
	{
		this.dismissListener.popup.anchor.setEnabled(true);		
	}
}
