/*
 * Holds one queue of songs and its title for the whole process, shared through getInstance. Each
 * setter replaces the whole list and title together rather than appending, and the getters read
 * whatever was set last.
 */
package com.cyrarex.service;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;

import java.util.ArrayList;

/**
 * The play queue that PlayerService plays.
 */
public final class PlaylistQueue {
    private static final PlaylistQueue instance = new PlaylistQueue();

    private ArrayList<SongObject> songs = new ArrayList<SongObject>();
    private String playlistTitle;

    public static PlaylistQueue getInstance() {
        return instance;
    }

    public void setSong(SongObject song, String title) {
        ArrayList<SongObject> list = new ArrayList<SongObject>();
        list.add(song);
        setSongs(list, title);
    }

    public void setSongs(ArrayList<SongObject> songs, String title) {
        // Keeps a reference to the caller's list, not a copy, so later changes to that list also
        // change the queue.
        this.songs = songs;
        this.playlistTitle = title;
    }

    public void setPlaylist(PlaylistObject playlist) {
        // If the playlist's ListSong is null, the queue holds null and hasSongs then returns
        // false.
        setSongs(playlist.ListSong, playlist.PlaylistTitle);
    }

    public boolean hasSongs() {
        return songs != null && !songs.isEmpty();
    }

    public SongObject getSong(int index) {
        // Throws for an index outside 0 to size minus one, or when the list is null, so callers
        // should check hasSongs first.
        return songs.get(index);
    }

    public ArrayList<SongObject> getSongs() {
        return songs;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }
}
