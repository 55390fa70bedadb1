package com.google.android.gms.common.api;

// Stand-in for Google Play Services' GoogleApiClient.Builder (k), not the real library.
import android.content.Context;

public final class k {
    private l callbacks;
    private n failedListener;

    public k(Context context) {
    }

    public final k a(l callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public final k a(n failedListener) {
        this.failedListener = failedListener;
        return this;
    }

    /**
     * Ignores both arguments, whereas the real builder adds the API.
     */
    public final k a(Api api, Object options) {
        return this;
    }

    public final k a(Scope scope) {
        return this;
    }

    public final j b() {
        return new j(callbacks, failedListener);
    }
}
