package com.google.android.gms.common.api;

// Stand-in for Google Play Services' Scope, not the real library.
public final class Scope {
    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
