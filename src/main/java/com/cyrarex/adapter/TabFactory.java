/*
 * Gives each TabHost tab, whatever its tag, a new empty View built from the context stored at
 * construction.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

final class TabFactory implements TabHost.TabContentFactory {

	private final Context context;

	TabFactory(Context context) {
		this.context = context;
	}

	@Override
	public final View createTabContent(String tag) {
		return new View(context);
	}
}
