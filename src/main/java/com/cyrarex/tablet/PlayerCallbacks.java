package com.cyrarex.tablet;

public interface PlayerCallbacks {
	public void onPlaybackChanged();	
	public void onPlaylistChanged();
}
