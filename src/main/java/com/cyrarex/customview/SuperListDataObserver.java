/*
 * Sends both a data change and an invalidation to the list view's onDataChanged, which resets its
 * indicators and empty view.
 */
package com.cyrarex.customview;

import android.database.DataSetObserver;

final class SuperListDataObserver extends DataSetObserver
{
	private final BaseSuperAbsListview view;

	SuperListDataObserver(BaseSuperAbsListview view)
	{
		this.view = view;
	}

	@Override
	public final void onChanged()
	{
		view.onDataChanged();
	}

	@Override
	public final void onInvalidated()
	{
		view.onDataChanged();
	}
}
