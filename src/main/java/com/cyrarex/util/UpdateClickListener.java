/*
 * Dialog button listener that opens the version object's update URL in a view intent, using the
 * context held by the VersionCheckResponseHandler that created it, and then dismisses the dialog.
 */
package com.cyrarex.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrarex.model.VersionObject;

final class UpdateClickListener implements DialogInterface.OnClickListener {

    private final VersionObject versionObject;
    private VersionCheckResponseHandler handler;

    UpdateClickListener(VersionCheckResponseHandler handler, VersionObject versionObject) {
        this.handler = handler;
        this.versionObject = versionObject;
    }

    public final void onClick(DialogInterface dialog, int i) {
        String url = versionObject.Url;
        // A null or empty Url falls back to the fixed store details URI.
        if (TextUtils.isEmpty(url)) {
            url = "market://details?id=com.cyrarex.tablet";
        }
        // If no activity can handle the URI, startActivity throws and the dialog is not dismissed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        handler.context.startActivity(intent);
        dialog.dismiss();
    }

}
