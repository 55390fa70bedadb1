/*
 * Lets a GridView switch to an unbounded measured height; setExpanded requests a layout so the
 * switch applies at once.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
	private boolean expanded;

	public ExpandableHeightGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
		requestLayout();
	}

	// expanded: as tall as all its rows (inside a ScrollView)
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (expanded)
		{
			// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two
			// bits store the mode.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
