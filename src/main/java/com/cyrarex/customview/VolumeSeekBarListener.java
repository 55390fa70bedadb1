/*
 * Writes every seek bar change straight to the music stream volume through the popup's audio
 * manager, whether the user or code moved the bar.
 */
package com.cyrarex.customview;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private VolumePopup popup;

	VolumeSeekBarListener(VolumePopup volumePopup)
	{
		super();
		this.popup = volumePopup;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{	
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser)
	{
		// A flags value of 0 asks for no volume UI and no sound, and fromUser is ignored.
		this.popup.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}
}
