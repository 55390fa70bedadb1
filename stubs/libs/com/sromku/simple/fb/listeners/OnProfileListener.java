package com.sromku.simple.fb.listeners;

// Stand-in for the simple-fb library's OnProfileListener, not the real one: onComplete gets the Profile.
public abstract class OnProfileListener {
    public abstract void onComplete(Object response);

    public abstract void onFail(String reason);
}
