/*
 * A callback for scroll position: the first visible item, the visible count and the total count.
 */
package com.cyrarex.customview;

public interface OnScrollPositionListener
{
	public abstract void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
