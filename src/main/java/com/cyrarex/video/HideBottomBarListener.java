/*
 * Animation listener for the bottom panel's leave animation: when it ends, contentBottomLayout is
 * set GONE so the panel stays visible while it slides out.
 */
package com.cyrarex.video;

import android.view.View;
import android.view.animation.Animation;

final class HideBottomBarListener extends ActivityAnimationListener {
	private VideoActivity activity;
	
	HideBottomBarListener(VideoActivity context) {
		super(context);
		this.activity = context;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		activity.contentBottomLayout.setVisibility(View.GONE);
	}
}
