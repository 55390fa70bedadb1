/*
 * Declares the calls a screen makes on the player: transport control, seeking, mode cycling, and
 * reads of timing, queue index and the current track.
 */
package com.cyrarex.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The player as the activities see it. Modes: 0 none, 1 repeat one, 2 repeat all, 3 shuffle.
 */
public interface IMediaPlaybackService extends IInterface {
    boolean isPlaying() throws RemoteException;
    boolean isPrepared() throws RemoteException;
    void pause() throws RemoteException;
    void resume() throws RemoteException;
    void start() throws RemoteException;
    void next() throws RemoteException;
    void previous() throws RemoteException;
    void seekTo(int ms) throws RemoteException;
    /**
     * Returns the new mode after one step; from 3 it wraps to 0.
     */
    int toggleRepeatMode() throws RemoteException;
    int getPlayMode() throws RemoteException;
    /**
     * Plays the song at that queue index.
     */
    void playAt(int index) throws RemoteException;
    long getDuration() throws RemoteException;
    long getPosition() throws RemoteException;
    /**
     * Measured like getDuration, not as a percentage.
     */
    int getBufferedPosition() throws RemoteException;
    int getQueuePosition() throws RemoteException;
    String getSongId() throws RemoteException;
    String getTrackName() throws RemoteException;
    String getArtistName() throws RemoteException;
    String getImageUrl() throws RemoteException;
}
