/*
 * open and close set the opened flag and fire the start callback, then slide translationX to 0 or
 * to the closed offset, animated over 300 ms or at once; run, the end action, settles visibility
 * and reports which state was reached.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// a panel that slides in from the right edge of its parent; hidden while closed
public class SlidingFrameLayout extends FrameLayout implements Runnable
{
	private boolean opened;
	private OnInteractListener listener;

	public SlidingFrameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setClickable(true);
		setVisibility(View.INVISIBLE);
	}

	public void setOnInteractListener(OnInteractListener listener)
	{
		this.listener = listener;
	}

	public boolean isOpened()
	{
		return opened;
	}

	public void open(boolean smooth)
	{
		opened = true;
		if (listener != null)
		{
			listener.onOpenStart();
		}
		if (getVisibility() != View.VISIBLE)
		{
			setTranslationX(closedOffset());
			setVisibility(View.VISIBLE);
		}
		slide(0, smooth);
	}

	public void close(boolean smooth)
	{
		opened = false;
		if (listener != null)
		{
			listener.onCloseStart();
		}
		slide(closedOffset(), smooth);
	}

	private float closedOffset()
	{
		// Parent width minus own left: parent 1000 and left 600 give 400, putting the left edge on
		// the parent's right edge.
		return ((View) getParent()).getWidth() - getLeft();
	}

	private void slide(float x, boolean smooth)
	{
		// Cancelling drops the previous slide's end action, so only the latest direction is
		// reported.
		animate().cancel();
		if (smooth)
		{
			animate().translationX(x).setDuration(300).withEndAction(this);
		}
		else
		{
			setTranslationX(x);
			run();
		}
	}

	// end of a slide
	@Override
	public void run()
	{
		if (!opened)
		{
			setVisibility(View.INVISIBLE);
		}
		if (listener != null)
		{
			if (opened)
			{
				listener.onOpened();
			}
			else
			{
				listener.onClosed();
			}
		}
	}
}
