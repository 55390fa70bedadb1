package com.sromku.simple.fb;

// Stand-in for the simple-fb library, not the real one. Login succeeds only for the profile a test
// hands to setTestProfile(Profile); without one it reports onFail, as with no Facebook account.
import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

public final class SimpleFacebook {
    private static SimpleFacebook instance;
    private static SimpleFacebookConfiguration configuration;
    private static Profile testProfile;

    private Session session;

    public static synchronized SimpleFacebook getInstance(Activity activity) {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        return instance;
    }

    public static void setConfiguration(SimpleFacebookConfiguration config) {
        configuration = config;
    }

    public static void setTestProfile(Profile profile) {
        testProfile = profile;
    }

    public final void login(OnLoginListener listener) {
        if (testProfile == null) {
            listener.onFail("No Facebook account");
            return;
        }
        session = new Session("fb-token-" + testProfile.getId());
        listener.onLogin();
    }

    public final void logout(OnLogoutListener listener) {
        if (session != null) {
            session.close();
        }
        listener.onLogout();
    }

    public final void getProfile(OnProfileListener listener) {
        if (session == null || !session.isOpened()) {
            listener.onFail("Not logged in");
            return;
        }
        listener.onComplete(testProfile);
    }

    public final Session getSession() {
        return session;
    }

    // Login finishes without another activity: there is no result to take.
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
