/*
 * Turns touches on the video into gestures: vertical drags set brightness on the left half or
 * volume on the right half, horizontal drags seek, and a tap toggles the controls; state sits in
 * activity fields shared between events.
 */
package com.cyrarex.video;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener implements View.OnTouchListener {

	private VideoActivity activity;

	VideoTouchListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// seekRange and volumeRange are refreshed only here, when the overlay is showing.
		if (activity.overlayVisible) {
			activity.seekRange = activity.contentLayout.getWidth();
			activity.volumeRange = activity.contentLayout.getHeight();
			activity.setControlsVisible(false);
		}

		int verticalSwipe = 0;
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.touchStartX = x;
				activity.touchStartY = y;
				activity.downX = (int) x;
				activity.downY = (int) y;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = x - activity.touchStartX;
				float deltaY = y - activity.touchStartY;
				float absDeltaX = Math.abs(deltaX);
				float absDeltaY = Math.abs(deltaY);
				// With both axes past the threshold the larger wins, e.g. deltas of 15 and 30 with
				// a threshold of 10 give a vertical swipe.
				if (absDeltaX > activity.swipeThresholdPx && absDeltaY > activity.swipeThresholdPx) {
					if (absDeltaX < absDeltaY) {
						verticalSwipe = 1;
					} else {
						verticalSwipe = 0;
					}
				} else if (absDeltaX < activity.swipeThresholdPx && absDeltaY > activity.swipeThresholdPx) {
					verticalSwipe = 1;
				} else if (absDeltaX > activity.swipeThresholdPx && absDeltaY < activity.swipeThresholdPx) {
					verticalSwipe = 0;
				} else {
					// Below the threshold, or exactly on it, the start point is kept so small
					// moves add up until a swipe is recognised.
					return true;
				}

				if (verticalSwipe != 0) {
					if (x < activity.seekRange / 2) {
						if (deltaY > 0) {
							activity.brightnessDown(absDeltaY);
						} else if (deltaY < 0) {
							activity.brightnessUp(absDeltaY);
						}
					} else {
						if (deltaY > 0) {
							activity.volumeDown(absDeltaY);
						} else if (deltaY < 0) {
							activity.volumeUp(absDeltaY);
						}
					}

				} else {
					// seek left/right
					if (deltaX > 0) {
						activity.seekForward(absDeltaX);
					} else if (deltaX < 0) {
						activity.seekBackward(absDeltaX);
					}
				}
				// Moving the start point makes each later move apply only its new distance.
				activity.touchStartX = x;
				activity.touchStartY = y;
				break;
			case MotionEvent.ACTION_UP:
				// Travel past the threshold from the down point marks a drag, so the release does
				// not count as a tap.
				if (Math.abs(x - activity.downX) > activity.swipeThresholdPx || Math.abs(y - activity.downY) > activity.swipeThresholdPx) {
					activity.firstTouch = false;
				}
				activity.touchStartX = 0;
				activity.touchStartY = 0;
				activity.downX = 0;
				if (activity.firstTouch) {
					activity.toggleControls();
				}
				activity.firstTouch = true;
				activity.resetHideTimer();
				break;
		}
		return true;
	}
}
