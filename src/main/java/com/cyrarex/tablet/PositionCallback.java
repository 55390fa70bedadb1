/*
 * Callback that delivers a single integer position to its receiver.
 */
package com.cyrarex.tablet;

public interface PositionCallback {
	public void onPosition(int position);
}
