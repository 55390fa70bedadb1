/*
 * Routes taps on the main screen's quick player to actions. These show the playing list or the
 * volume popup, share, add to a playlist or download the current song, open the full player, and
 * control playback and repeat mode. Most actions need a bound player service and a non-empty
 * PlaylistQueue. The current song is found by taking the service's queue position and looking it
 * up in the local queue. RemoteExceptions from the service are ignored, so a failed call leaves
 * the screen unchanged.
 */
package com.cyrarex.tablet;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.util.SongActions;
import com.cyrarex.util.UiUtils;

final class MainClickListener implements View.OnClickListener {
	private MainActivity activity;

	MainClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.nct_quick_player_btn_menu:
				MainActivity.showPlayingList(activity);
				break;
			case R.id.nct_quick_player_btn_volume:
				MainActivity.showVolumePopup(activity);
				break;
			case R.id.nct_quick_player_btn_share:
				// Reads the position from the service and resolves it against the PlaylistQueue
				// singleton to get the link to share.
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					try {
						UiUtils.shareText(this.activity, PlaylistQueue.getInstance().getSong(activity.playerService.getQueuePosition()).LinkShare);
					} catch (RemoteException e) {
					}
				}
				
				break;
			case R.id.nct_quick_player_btn_addplaylist:
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					try {
						// Unlike share and download, this passes the service's song id rather than
						// a queue entry.
						UiUtils.showAddToPlaylistDialog(this.activity, activity.playerService.getSongId());
					} catch (RemoteException e) {
					}
				}
			
				break;
			case R.id.nct_quick_player_btn_download:
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					try {
						SongActions.downloadSong(this.activity, PlaylistQueue.getInstance().getSong(activity.playerService.getQueuePosition()));
					} catch (RemoteException e) {
					}
				}
			
				break;
			case R.id.nct_quick_player_disk_thumb:
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					Intent intent = new Intent(this.activity, PlayerActivity.class);
					this.activity.startActivity(intent);
					// Slides the player in from the bottom; 0 gives the current activity no exit
					// animation.
					this.activity.overridePendingTransition(R.anim.anim_from_bottom_to_top, 0);
				}
			
				break;
			case R.id.playBtn:
				if (null != this.activity.playerService) {
					if (PlaylistQueue.getInstance().hasSongs()) {
						try {
							// An unprepared player is started rather than toggled. A prepared one
							// switches between pause and resume, and the button image is set to
							// show the opposite action.
							if (this.activity.playerService.isPrepared()) {
								if (this.activity.playerService.isPlaying()) {
									this.activity.playerService.pause();
									this.activity.playButton.setBackgroundResource(R.drawable.bt_play);
								} else {			
									this.activity.playerService.resume();
									this.activity.playButton.setBackgroundResource(R.drawable.bt_pause);
									// Message 0 restarts the one-second refresh loop in
									// MainProgressHandler, which stops re-posting once playback is
									// no longer playing.
									this.activity.progressHandler.sendEmptyMessage(0);
								}
							} else {
								this.activity.playerService.start();
							}
						} catch (RemoteException e) {
						}
					} else {
						// With an empty queue, play loads a top-20 list instead of playing.
						SongActions.loadTop20(this.activity, 1, 0);
					}
				}
				
				break;
			case R.id.nextBtn:
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					try {
						this.activity.playerService.next();
					} catch (RemoteException e) {
					}
				}
				
				break;
			case R.id.previousBtn:
				if (null != this.activity.playerService && PlaylistQueue.getInstance().hasSongs()) {
					try {
						this.activity.playerService.previous();
					} catch (RemoteException e) {
					}
				}
				
				break;
			case R.id.modeBtn:
				if (null != this.activity.playerService) {
					try {
						// The service returns the new mode: 0 shows none, 1 repeat one and 2
						// repeat all, and any other value shows the shuffle image.
						int type = this.activity.playerService.toggleRepeatMode();
						
						if (type == 0) {		
							this.activity.modeButton.setBackgroundResource(R.drawable.bt_mode_none);
						} else if (type == 1) {		
							this.activity.modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_one);
						} else if (type == 2) {		
							this.activity.modeButton.setBackgroundResource(R.drawable.bt_mode_repeat_all);
						} else {		
							this.activity.modeButton.setBackgroundResource(R.drawable.bt_mode_shuffle);
						}
					} catch (RemoteException e) {
					}
				}
				
				break;
		}
	}
}
