package com.sromku.simple.fb.entities;

// Stand-in for the simple-fb library's Profile, not the real one: tests build one for SimpleFacebook.setTestProfile.
public final class Profile {
    private final String id;
    private final String email;
    private final String name;
    private final String username;

    public Profile(String id, String email, String name, String username) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.username = username;
    }

    public final String getId() {
        return id;
    }

    public final String getEmail() {
        return email;
    }

    public final String getName() {
        return name;
    }

    public final String getUsername() {
        return username;
    }
}
