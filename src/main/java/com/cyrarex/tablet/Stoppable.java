/*
 * Single no-argument stop call for something that can be halted.
 */
package com.cyrarex.tablet;

public interface Stoppable {
	public void stop();
}
