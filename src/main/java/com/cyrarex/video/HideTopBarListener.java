/*
 * Sets contentTopLayout GONE once the top panel's leave animation ends, so the panel stays visible
 * for the whole slide out.
 */
package com.cyrarex.video;

import android.view.View;
import android.view.animation.Animation;

final class HideTopBarListener extends ActivityAnimationListener {
	private VideoActivity activity;
	
	HideTopBarListener(VideoActivity context) {
		super(context);
		this.activity =context;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		activity.contentTopLayout.setVisibility(View.GONE);
	}
}
