/*
 * When the volume popup closes, schedules the anchor to be re-enabled 100 ms later.
 */
package com.cyrarex.customview;

import android.widget.PopupWindow;

final class VolumePopupDismissListener implements PopupWindow.OnDismissListener
{
	VolumePopup popup;
	VolumePopupDismissListener(VolumePopup volumePopup)
	{
		this.popup = volumePopup;
	}
	@Override
	public final void onDismiss()
	{
		this.popup.anchor.postDelayed(new VolumePopupEnableRunnable(this), 100);
	}
}
