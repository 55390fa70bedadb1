/*
 * Supplies a view on request.
 */
package com.cyrarex.customview;

import android.view.View;

public interface ViewProvider
{
	public abstract View getView();
}
