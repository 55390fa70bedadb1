/*
 * Switches the pager to this tab's position on click, first unselecting the tab that was current;
 * clicking the current tab does nothing.
 */
package com.cyrarex.customview;

import android.view.View;

final class TabClickListener implements View.OnClickListener
{
	private final int position;
	private PagerSlidingTabStrip strip;

	TabClickListener(PagerSlidingTabStrip strip, int  position)
	{
		this.strip = strip;
		this.position = position;
	}

	@Override
	public final void onClick(View item)
	{
		if (this.strip.pager.getCurrentItem()!= this.position)
		{
			// Tab children are indexed the same way as pager pages, so the current item picks the
			// tab to unselect.
			View tab = this.strip.tabsContainer.getChildAt(this.strip.pager.getCurrentItem());
			this.strip.unselectTab(tab);
			this.strip.pager.setCurrentItem(this.position);
		}
	}
}
