/*
 * Posted on the activity's handler after a delay, and calls toggleControls when run.
 */
package com.cyrarex.video;

final class HideControlsTask implements Runnable {
	
	private VideoActivity activity;
	
	HideControlsTask(VideoActivity context) {
		this.activity = context;
	}
	
	@Override
	public final void run() {
		activity.toggleControls();
	}
}
