/*
 * Keeps the tab strip in step with the pager. During a drag it records the position and fraction,
 * scrolls the tab row and requests a redraw. On each scroll state change it re-marks the current
 * tab and its neighbours, and on a page selection it updates the tab selection. Every callback is
 * passed on to the strip's optional external listener afterwards.
 */
package com.cyrarex.customview;

import android.support.v4.view.ViewPager;
import android.view.View;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	private PagerSlidingTabStrip strip;

	private TabPageChangeListener(PagerSlidingTabStrip strip)
	{
		this.strip = strip;
	}

	TabPageChangeListener(PagerSlidingTabStrip strip, byte unused)
	{
		this(strip);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Stored on the strip so the redraw requested below sees the current drag progress.
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;

		int xOffset = 0;
		// The extra scroll is applied only when the strip has a positive scroll offset; for
		// example, a 200 px tab at offset 0.25 gives 50 px.
		if (strip.scrollOffset > 0)
		{
			xOffset = (int) (strip.tabsContainer.getChildAt(position).getWidth() * positionOffset);
		}
		PagerSlidingTabStrip.scrollToChild(strip,position, xOffset);
		strip.invalidate();

		if (strip.pageChangeListener != null)
		{
			strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		// When scrolling stops, the row snaps to the current tab with no fractional offset.
		if (state == ViewPager.SCROLL_STATE_IDLE)
		{
			PagerSlidingTabStrip.scrollToChild(strip,strip.pager.getCurrentItem(), 0);
		}
		// The current tab is selected and only its immediate neighbours are unselected; tabs
		// further away are left as they are.
		View currentTab = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem());
		strip.selectTab(currentTab);

		if (strip.pager.getCurrentItem() - 1 >= 0)
		{
			View previousTab = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem() - 1);
			strip.unselectTab(previousTab);
		}

		// The upper bound comes from the adapter count, so the last page has no next tab to
		// unselect.
		if (strip.pager.getCurrentItem() + 1 <= strip.pager.getAdapter().getCount() - 1)
		{
			View nextTab = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem() + 1);
			strip.unselectTab(nextTab);
		}

		// The external listener is called after the strip has updated itself.
		if (strip.pageChangeListener != null)
		{
			strip.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public final void onPageSelected(int position)
	{
		PagerSlidingTabStrip.updateTabSelection(strip,position);

		if (strip.pageChangeListener != null)
		{
			strip.pageChangeListener.onPageSelected(position);
		}
	}
}
