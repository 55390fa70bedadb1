package com.crashlytics.android;

// Stand-in for Crashlytics, not the real library: it reports nothing.
public class Crashlytics {
}
