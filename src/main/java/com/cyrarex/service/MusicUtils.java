/*
 * Starts PlayerService before binding, since the bind passes flags 0 without BIND_AUTO_CREATE and
 * would not create it; the token keeps context and connection for unbinding, and a null token is
 * ignored.
 */
package com.cyrarex.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class MusicUtils {

    public static ServiceToken bindToService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PlayerService.class);
        context.startService(intent);
        context.bindService(intent, connection, 0);
        return new ServiceToken(context, connection);
    }

    public static void unbindFromService(ServiceToken token) {
        if (token != null) {
            token.context.unbindService(token.connection);
        }
    }
}
