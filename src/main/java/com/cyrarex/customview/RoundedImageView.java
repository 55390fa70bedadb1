/*
 * Rebuilds one reused Path on every draw, so the clip always follows the current size.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

// an image clipped to the largest centred circle (the disc thumbnail)
public class RoundedImageView extends ImageView
{
	private final Path clip = new Path();

	public RoundedImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		clip.reset();
		// Width 200 and height 120 give centre (100, 60) and radius 60.
		clip.addCircle(getWidth() / 2.0F, getHeight() / 2.0F, Math.min(getWidth(), getHeight()) / 2.0F, Path.Direction.CW);
		// Clipping before super.onDraw cuts the image itself.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
