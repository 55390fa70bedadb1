package com.google.android.gms.common.api;

// Stand-in for Google Play Services' Api, not the real library.
public final class Api {
}
