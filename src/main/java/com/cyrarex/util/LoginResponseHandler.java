/*
 * Handles a login response: a parsed user record starts the sign-in path, which records an upload
 * flag, marks the session signed in, reports device info under the user's name, saves the user
 * with the password hash, refreshes MainActivity if the save succeeded, and then calls onSuccess.
 * A failed request shows a load error and calls onCancel. The social and account login listeners
 * build it with an empty hash.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.UserData;
import com.cyrarex.model.UserObject;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.PlayerCallbacks;

import org.apache.http.Header;

final class LoginResponseHandler extends TextHttpResponseHandler {

    private Context context;
    private String passwordMd5;
    private PlayerCallbacks callback;

    public LoginResponseHandler(Context mContext, PlayerCallbacks callback, String passwordMd5) {
        super();
        this.context = mContext;
        this.callback = callback;
        this.passwordMd5 = passwordMd5;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String result) {

        UserData data = bolts.DataUtils.parseUser(result);
        // A body that parses to null, or carries no user object, ends here without calling either
        // callback method, so the caller gets no signal.
        if (data != null) {
            UserObject userInfo = data.data;
            if (userInfo != null) {

                if (userInfo.CloudInfo != null) {
                    // True only when TotalSongUpload parses to a positive int; "0", non-numeric
                    // text or null all store false.
                    boolean enabledUploadSong = false;
                    try {
                        int count = Integer.parseInt(userInfo.CloudInfo.TotalSongUpload);
                        if (count > 0) {
                            enabledUploadSong = true;
                        }
                    } catch (Exception e) {
                    }
                    bolts.DataUtils.putBoolean(context, "ENABLE_UPLOAD_MUSIC", enabledUploadSong);
                }

                // An exception in any of these steps skips the rest, including onSuccess, without
                // a report; steps before the failing one keep their effects.
                try {
                    AuthSession.getInstance().setSignedIn();

                    AppUtils.reportDeviceInfo(context, userInfo.Username);
                    boolean saved = bolts.DataUtils.saveUser(context, userInfo, passwordMd5);
                    if (saved && MainActivity.instance != null) {
                        MainActivity.instance.updateUserInfo();
                    }

                    if (callback != null) {
                        callback.onSuccess();
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
        try {
            UiUtils.showLoadError(context, statusCode);
            if (callback != null) {
                callback.onCancel();
            }
        } catch (Exception e) {
        }
    }

}
