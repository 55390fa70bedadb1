/*
 * Callback with two outcomes, implemented by MainCallbacks to finish or cancel a player step.
 */
package com.cyrarex.tablet;

public interface PlayerCallbacks {
	public void onSuccess();	
	public void onCancel();
}
