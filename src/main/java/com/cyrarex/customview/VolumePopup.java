/*
 * A popup with a seek bar that controls the music stream volume. The bar's range is the stream's
 * maximum volume. show sets the bar to the current volume, disables the anchor and places the
 * popup near it. Each bar change writes the volume through the shared public audio manager, and on
 * dismiss a delayed task re-enables the anchor.
 */
package com.cyrarex.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.cyrarex.tablet.R;

public final class VolumePopup extends PopupWindow
{
	/**
	 * Package-visible so the dismiss listener's runnable can re-enable it.
	 */
	View anchor;
	private Context context;
	private SeekBar volumeBar;
	/**
	 * The seek bar listener reads this to set the volume.
	 */
	public AudioManager audioManager;

	@SuppressLint("InflateParams")
	public VolumePopup(Context context, View anchor)
	{
		super(context);
		this.context = context;
		this.anchor = anchor;
		View contentView = LayoutInflater.from(this.context).inflate(R.layout.nct_layout_volumn_popup, null);
		this.volumeBar = (SeekBar) contentView.findViewById(R.id.seek_bar_sound);
		this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		// The bar runs from 0 to the stream maximum, so each progress value is a volume index.
		this.volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		this.volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
		this.setContentView(contentView);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setOnDismissListener(new VolumePopupDismissListener(this));

	}

	public final void show()
	{	
		if(!this.isShowing())
		{
			// Kept disabled until 100 ms after dismissal, which stops the closing tap from
			// reopening it.
			this.anchor.setEnabled(false);	
			// This setProgress also fires the seek bar listener, which writes the same volume
			// back.
			this.volumeBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));			
			// Offsets are measured from the right and bottom edges; a parent 800 px wide with the
			// anchor's right edge at 760 gives an x offset of 40.
			this.showAtLocation(this.anchor, Gravity.RIGHT|Gravity.BOTTOM, ((ViewGroup) anchor.getParent()).getWidth() - anchor.getRight(),anchor.getTop());
		}
	}
}
