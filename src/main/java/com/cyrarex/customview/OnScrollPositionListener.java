package com.cyrarex.customview;

public interface OnScrollPositionListener
{
	public abstract void onScrolled(int position, int reserved, int scrollOffset);
}
