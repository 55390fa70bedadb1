/*
 * Callback that delivers one string result to its receiver.
 */
package com.cyrarex.tablet;

public interface TextCallback {
	public void onText(String text);
}
