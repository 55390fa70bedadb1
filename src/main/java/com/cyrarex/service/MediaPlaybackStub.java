/*
 * Registers itself under a fixed descriptor so asInterface can return this same object through
 * queryLocalInterface, with no proxy class involved.
 */
package com.cyrarex.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder of PlayerService, used in the app's own process.
 */
public abstract class MediaPlaybackStub extends Binder implements IMediaPlaybackService {
    private static final String DESCRIPTOR = "com.cyrarex.service.IMediaPlaybackService";

    public MediaPlaybackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IMediaPlaybackService asInterface(IBinder binder) {
        // A null binder, or one with no local interface for the descriptor, gives null.
        return binder == null ? null : (IMediaPlaybackService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
