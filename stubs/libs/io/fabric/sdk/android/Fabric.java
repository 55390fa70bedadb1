package io.fabric.sdk.android;

// Stand-in for Fabric, not the real library: with() does nothing.
import android.content.Context;

public final class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
