/*
 * Handles a version check: for each parsed version record it stores the favorite-music flag, and
 * when IsUpdate is set it shows a confirm dialog with the server message, whose button runs an
 * UpdateClickListener. Failures and parse exceptions are ignored.
 */
package com.cyrarex.util;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.model.VersionData;
import com.cyrarex.model.VersionObject;

import org.apache.http.Header;

final class VersionCheckResponseHandler extends TextHttpResponseHandler {

    /**
     * Package-private so that UpdateClickListener can start its intent from this context.
     */
    Context context;
    public VersionCheckResponseHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String result) {
        try {
            VersionData data = bolts.DataUtils.parseVersion(result);
            if (data != null && data.data != null) {
                VersionObject versionObject = data.data;
                bolts.DataUtils.putBoolean(context, "ENABLE_FAVORITE_MUSIC", versionObject.enableFavoriteMusic);
                if (versionObject.IsUpdate) {
                    UiUtils.showConfirmDialog(context, versionObject.Msg,
                            new UpdateClickListener(this, versionObject));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
    }

}
