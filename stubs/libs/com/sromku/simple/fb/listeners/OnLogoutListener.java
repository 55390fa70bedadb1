package com.sromku.simple.fb.listeners;

// Stand-in for the simple-fb library's OnLogoutListener, not the real one.
public interface OnLogoutListener {
    void onLogout();

    void onThinking();

    void onFail(String reason);

    void onException(Throwable throwable);
}
