/*
 * A one-shot layout listener that, after the tab strip's first layout, syncs the strip to the
 * pager's current page: it sets the position, clears the offset, scrolls to that tab and updates
 * the selection.
 */
package com.cyrarex.customview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private PagerSlidingTabStrip stripView;
	TabStripLayoutListener(PagerSlidingTabStrip pagerSlidingTabStrip)
	{
		this.stripView = pagerSlidingTabStrip;
	}
	@Override
	@SuppressLint("NewApi") 
	public final void onGlobalLayout()
	{
		// Removing itself first makes this run only once. Before API 16 only the older method name
		// exists.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			this.stripView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		else
		{
			this.stripView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		// This runs after layout, when tab widths are known and scrollToChild can place the row.
		stripView.currentPosition = this.stripView.pager.getCurrentItem();
		stripView.currentPositionOffset = 0.0F;
		PagerSlidingTabStrip.scrollToChild(this.stripView,this.stripView.currentPosition, 0);
		PagerSlidingTabStrip.updateTabSelection(this.stripView, this.stripView.currentPosition);
	}
}
