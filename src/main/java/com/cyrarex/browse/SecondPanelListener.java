/*
 * Tracks the second sliding panel, which sits over the first. As it starts to open, the first
 * panel slides left by its own left margin over 250 ms, and the first panel's close button is
 * hidden. As it starts to close, the first panel slides back and the button reappears. A full open
 * shows the pending fragment in slot 1, and a close that starts from open dismisses that fragment
 * and clears the slot.
 */
package com.cyrarex.browse;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.cyrarex.customview.OnInteractListener;

final class SecondPanelListener implements OnInteractListener {

	private SlidingPanelFragment owner;

	SecondPanelListener(SlidingPanelFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onOpened() {
		owner.secondOpen = true;
		owner.showPanel(1);
	}

	@Override
	public final void onClosed() {
		owner.secondOpen = false;
	}

	@Override
	public final void onOpenStart() {
		owner.dimSecond.setVisibility(View.VISIBLE);
		owner.dimSecond.getBackground().setAlpha(150);

		// The slide runs only while the panel is not already marked open, so that a repeated open
		// start does not shift the first panel twice. With a margin of 200 px it moves from 0 to
		// -200.
		if (!owner.secondOpen) {
			TranslateAnimation anim = new TranslateAnimation(0f, -owner.firstMarginLeft, 0f, 0f);
			anim.setDuration(250);
			anim.setAnimationListener(new SlidingPanelHolder(owner, true));
			owner.slidingFirst.startAnimation(anim);
		}
		owner.closeFirst.setVisibility(View.GONE);
	}

	@Override
	public final void onCloseStart() {
		// The first panel slides back only if this panel was open, which mirrors the guard used
		// when opening.
		if (owner.secondOpen) {
			TranslateAnimation anim = new TranslateAnimation(0f, owner.firstMarginLeft, 0f, 0f);
			anim.setDuration(250);
			anim.setAnimationListener(new SlidingPanelHolder(owner, false));
			owner.slidingFirst.startAnimation(anim);
		}
		owner.dimSecond.getBackground().setAlpha(0);
		owner.dimSecond.setVisibility(View.GONE);
		owner.closeFirst.setVisibility(View.VISIBLE);
		if (owner.secondOpen) {
			BaseFragment panel = owner.panels[1];
			if (panel != null) {
				panel.dismiss();
			}
			owner.panels[1] = null;
		}
	}

}
