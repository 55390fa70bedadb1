/*
 * Swaps a GridView into the base list view and sets its column count from the supergv__columns
 * attribute, defaulting to GridView.AUTO_FIT.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.cyrarex.tablet.R;

public class SuperGridview extends BaseSuperAbsListview
{
	public SuperGridview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.supergv__columns});
		getList().setNumColumns(a.getInt(0, GridView.AUTO_FIT));
		a.recycle();
	}

	@Override
	protected AbsListView createList(Context context)
	{
		return new GridView(context);
	}

	@Override
	public GridView getList()
	{
		// The cast relies on createList returning a GridView.
		return (GridView) list;
	}
}
