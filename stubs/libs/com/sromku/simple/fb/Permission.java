package com.sromku.simple.fb;

// Stand-in for the simple-fb library's Permission, not the real one.
public enum Permission {
    EMAIL,
    USER_FRIENDS;

    public enum Type {
        READ,
        PUBLISH
    }
}
