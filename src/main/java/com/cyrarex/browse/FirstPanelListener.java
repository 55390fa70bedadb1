/*
 * Tracks the first sliding panel for its SlidingPanelFragment. It keeps firstOpen in step with the
 * panel, shows the dim overlay while the panel opens, and puts the pending content fragment into
 * slot 0 once the panel is fully open. When a close starts on an open panel, the slot 0 fragment
 * is dismissed and the slot is cleared.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.customview.OnInteractListener;

final class FirstPanelListener implements OnInteractListener {

	private SlidingPanelFragment owner;

	FirstPanelListener(SlidingPanelFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onOpened() {
		owner.firstOpen = true;
		owner.showPanel(0);
	}

	@Override
	public final void onClosed() {
		owner.firstOpen = false;
	}

	@Override
	public final void onOpenStart() {
		owner.dimFirst.setVisibility(View.VISIBLE);
		// Sets the dim overlay to alpha 150 out of 255.
		owner.dimFirst.getBackground().setAlpha(150);
	}

	@Override
	public final void onCloseStart() {
		owner.dimFirst.getBackground().setAlpha(0);
		owner.dimFirst.setVisibility(View.GONE);
		if (owner.firstOpen) {
			BaseFragment panel = owner.panels[0];
			if (panel != null) {
				panel.dismiss();
			}
			owner.panels[0] = null;
		}
	}

}
