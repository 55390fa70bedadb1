/*
 * On each timer tick, sends message 1 to the activity's handler, moving the work off the timer
 * thread.
 */
package com.cyrarex.video;

import java.util.TimerTask;

final class ProgressUpdateTask extends TimerTask {
	
	private VideoPreparedListener owner;
	
	ProgressUpdateTask(VideoPreparedListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.activity.handler.sendEmptyMessage(1);
	}
	
}
