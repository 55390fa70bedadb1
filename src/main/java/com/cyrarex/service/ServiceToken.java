/*
 * Pairs a context with a service connection as one value; both fields are package-visible and set
 * only by the constructor.
 */
package com.cyrarex.service;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * A binding made by MusicUtils.bindToService.
 */
public final class ServiceToken {
    final Context context;
    final ServiceConnection connection;

    ServiceToken(Context context, ServiceConnection connection) {
        this.context = context;
        this.connection = connection;
    }
}
