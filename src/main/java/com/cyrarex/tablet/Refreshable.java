/*
 * Single no-argument refresh call that a holder can trigger.
 */
package com.cyrarex.tablet;

public interface Refreshable {
	public void refresh();
}
