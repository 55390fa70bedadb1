/*
 * Gives Animation.AnimationListener empty default callbacks so subclasses override only the ones
 * they need; the constructor ignores its activity.
 */
package com.cyrarex.video;

import android.view.animation.Animation;

abstract class ActivityAnimationListener implements Animation.AnimationListener {

	ActivityAnimationListener(VideoActivity activity) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
