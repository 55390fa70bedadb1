package com.facebook;

// Stand-in for the Facebook SDK's Session, not the real library: opened by the simple-fb stand-in's login.
public class Session {
    private String accessToken;

    public Session(String accessToken) {
        this.accessToken = accessToken;
    }

    public final boolean isOpened() {
        return accessToken != null;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void close() {
        accessToken = null;
    }
}
