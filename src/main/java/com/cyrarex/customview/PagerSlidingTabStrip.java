/*
 * A horizontally scrolling row of text tabs, one per page of a ViewPager, with an indicator bar
 * drawn under the current tab. setViewPager builds the tabs from the adapter's titles and installs
 * click, page-change and global-layout listeners; currentPosition and currentPositionOffset decide
 * where onDraw puts the indicator, and the static helpers restyle tabs and move the scroll. Only
 * currentPosition is kept in saved state.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView
{
	final LinearLayout tabsContainer;
	ViewPager pager;
	ViewPager.OnPageChangeListener pageChangeListener;
	int currentPosition;
	/**
	 * Fraction of the way from the current tab toward the next, used by onDraw to slide the
	 * indicator between them.
	 */
	float currentPositionOffset;
	final int scrollOffset;
	private final float density;
	private final Paint paint = new Paint();
	private int lastScrollX;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFillViewport(true);
		// ViewGroups skip onDraw by default; this lets the indicator be drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		density = getResources().getDisplayMetrics().density;
		scrollOffset = (int) (52 * density);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void setViewPager(ViewPager pager)
	{
		this.pager = pager;
		// Replaces any page-change listener already set on the pager.
		pager.setOnPageChangeListener(new TabPageChangeListener(this, (byte) 0));
		// Old tabs are removed so calling this again rebuilds the row; the pager must already have
		// an adapter.
		tabsContainer.removeAllViews();
		int padding = (int) (24 * density);
		for (int i = 0; i < pager.getAdapter().getCount(); i++)
		{
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new TabClickListener(this, i));
			// Zero width with weight 1 splits the container's width evenly among the tabs.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
		}
		getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
	}

	void selectTab(View tab)
	{
		((TextView) tab).setTypeface(null, Typeface.BOLD);
		tab.setAlpha(1.0F);
	}

	void unselectTab(View tab)
	{
		((TextView) tab).setTypeface(null, Typeface.NORMAL);
		tab.setAlpha(0.6F);
	}

	static void updateTabSelection(PagerSlidingTabStrip strip, int position)
	{
		for (int i = 0; i < strip.tabsContainer.getChildCount(); i++)
		{
			View tab = strip.tabsContainer.getChildAt(i);
			if (i == position)
			{
				strip.selectTab(tab);
			}
			else
			{
				strip.unselectTab(tab);
			}
		}
	}

	static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset)
	{
		if (strip.tabsContainer.getChildCount() == 0)
		{
			return;
		}
		int scrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
		// Except for the first tab at no offset, the target moves back by scrollOffset so the tab
		// sits inset: density 2, tab left 300, offset 40 gives 340 - 104 = 236.
		if (position > 0 || offset > 0)
		{
			scrollX -= strip.scrollOffset;
		}
		// Repeated targets are skipped, so scrollTo runs only when the position changes.
		if (scrollX != strip.lastScrollX)
		{
			strip.lastScrollX = scrollX;
			strip.scrollTo(scrollX, 0);
		}
	}

	// the indicator under the current tab, moving with the pager's offset
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (count == 0)
		{
			return;
		}
		int height = getHeight();
		paint.setColor(0x1A000000);
		canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		// Tab 1 at offset 0.25, spanning 100 to 200, with the next spanning 200 to 320, draws the
		// indicator from 125 to 230.
		if (currentPositionOffset > 0.0F && currentPosition < count - 1)
		{
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left += currentPositionOffset * (next.getLeft() - left);
			right += currentPositionOffset * (next.getRight() - right);
		}
		paint.setColor(0xFF2DAAE1);
		canvas.drawRect(left, height - 3 * density, right, height, paint);
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.currentPosition = currentPosition;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// The state must come from onSaveInstanceState, or the cast fails.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		currentPosition = saved.currentPosition;
		requestLayout();
	}

	static class SavedState extends View.BaseSavedState
	{
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int currentPosition;

		SavedState(Parcelable superState)
		{
			super(superState);
		}

		/**
		 * The byte parameter is ignored.
		 */
		SavedState(Parcel in, byte unused)
		{
			super(in);
			currentPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			// Written after the superclass state, matching the order the parcel constructor reads
			// it.
			dest.writeInt(currentPosition);
		}
	}
}
