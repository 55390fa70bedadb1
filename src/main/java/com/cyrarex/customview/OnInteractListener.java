/*
 * Start and end callbacks for a panel opening and closing.
 */
package com.cyrarex.customview;

public interface OnInteractListener
{
	public abstract void onOpenStart();

	public abstract void onCloseStart();

	public abstract void onOpened();

	public abstract void onClosed();
}
