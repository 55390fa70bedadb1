package com.sromku.simple.fb.listeners;

// Stand-in for the simple-fb library's OnLoginListener, not the real one.
import com.sromku.simple.fb.Permission;

public interface OnLoginListener {
    void onLogin();

    void onThinking();

    void onFail(String reason);

    void onException(Throwable throwable);

    void onNotAcceptingPermissions(Permission.Type type);
}
