package com.cyrarex.browse;

import android.view.animation.Animation;

final class SlidingPanelHolder implements Animation.AnimationListener {

	SlidingPanelFragment fragment;
	private final boolean expanding;

	SlidingPanelHolder(SlidingPanelFragment fragment, boolean expanding) {
		this.fragment = fragment;
		this.expanding = expanding;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	// the slide is over: move the first panel to where it was sliding
	@Override
	public final void onAnimationEnd(Animation animation) {
		fragment.slidingFirst.post(new LayoutMarginUpdater(this, expanding));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
