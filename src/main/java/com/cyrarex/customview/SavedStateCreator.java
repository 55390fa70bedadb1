/*
 * Rebuilds the tab strip's saved state from a parcel and allocates typed arrays of it.
 */
package com.cyrarex.customview;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		// The byte argument only selects the parcel constructor overload.
		return new PagerSlidingTabStrip.SavedState(in, (byte)0);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
