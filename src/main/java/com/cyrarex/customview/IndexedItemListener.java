/*
 * A callback that receives the position that was selected.
 */
package com.cyrarex.customview;

import com.cyrarex.adapter.BitmapAdapter;

public interface IndexedItemListener<V extends BitmapAdapter>
{
	public abstract void onIndexSelected(int currentPosition);
}
