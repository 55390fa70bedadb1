/*
 * Falls back to the platform play icon when no image is set, and runs an endless alpha pulse
 * between start and stop calls.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

// the "now playing" mark of the playing row: pulses while started
public class AnimationMusic extends ImageView
{
	public AnimationMusic(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (getDrawable() == null)
		{
			setImageResource(android.R.drawable.ic_media_play);
		}
	}

	public void start()
	{
		if (getAnimation() == null)
		{
			// Fades from 1.0 to 0.2 in 500 ms and then back, so one full pulse lasts 1 s.
			Animation pulse = new AlphaAnimation(1.0F, 0.2F);
			pulse.setDuration(500);
			pulse.setRepeatMode(Animation.REVERSE);
			pulse.setRepeatCount(Animation.INFINITE);
			startAnimation(pulse);
		}
	}

	public void stop()
	{
		clearAnimation();
	}
}
