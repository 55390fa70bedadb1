/*
 * Static helpers that drive the tablet UI: they show progress, toasts and confirmation dialogs,
 * build the login and playlist dialogs from small listener classes, and post request messages to
 * screen handlers. Network work goes through GraphApi with a response handler chosen here. Login
 * state is read from and written to the shared AuthSession singleton and the stored user id. The
 * post helpers and toast helpers do nothing when handed a null Handler or Context.
 */
package com.cyrarex.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.BaseLoginActivity;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.PlayerCallbacks;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.RequestAction;
import com.cyrarex.tablet.Stoppable;
import com.cyrarex.tablet.TextCallback;
import com.cyrarex.video.VideoActivity;

import java.util.List;

public final class UiUtils {

    static String TAG = "UiUtils";

    /**
     * Both progress helpers do nothing while MainActivity.instance is null, so callers need not
     * check it.
     */
    public static void showMainProgress() {
        if (MainActivity.instance != null) {
            MainActivity.instance.showProgressDialog();
        }
    }

    public static void dismissMainProgress() {
        if (MainActivity.instance != null) {
            MainActivity.instance.dismissProgressDialog();
        }
    }

    /**
     * Checks connectivity before starting the video screen, and offline only a toast appears. The
     * ids travel unparsed as one string under the videos extra.
     */
    public static void openVideoList(Context context, String oids) {
        if (AppUtils.isNetworkAvailable(context)) {
            Intent i = new Intent(context, VideoActivity.class);
            i.putExtra("videos", oids);
            context.startActivity(i);
        } else {
            showToast(context, R.string.check_connection);
        }
    }

    // fetches the song and hands it on: 0 plays it, 1 downloads it, 2 shares it
    public static void addSongToPlaylist(Context context, String songId, int action) {
        // Nothing further happens until the song request returns, and the action code reaches
        // SongFetchHandler unchanged.
        GraphApi.getSong(songId, new SongFetchHandler(context, action));
    }

    /**
     * Only the id and title are filled in; every other PlaylistObject field keeps its default.
     */
    public static void openPlaylist(Context context, String playlistId, String title) {
        PlaylistObject playlist = new PlaylistObject();
        playlist.PlaylistId = playlistId;
        playlist.PlaylistTitle = title;
        SongActions.playPlaylist(context, playlist, 0);
    }

    /**
     * The message number goes into both what and the SLIDDING_MSG entry, and arg1 is 11. For
     * example, message 3 with data "{}" yields what 3, arg1 11 and a bundle of JSON_RESULT "{}"
     * and SLIDDING_MSG 3.
     */
    public static void postJsonResult(Handler handler, int message, String data) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = message;
            msg.arg1 = 11;
            Bundle b = new Bundle();
            b.putString("JSON_RESULT", data);
            b.putInt("SLIDDING_MSG", message);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * The no-payload posts all set what to 0 and differ only in arg1: 9 here, then 8, 7, 6, 13 and
     * 14 in the next five.
     */
    public static void postDownloadedRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 9;
            handler.sendMessage(msg);
        }
    }

    public static void postHistoryRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 8;
            handler.sendMessage(msg);
        }
    }

    public static void postMyVideosRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 7;
            handler.sendMessage(msg);
        }
    }

    public static void postMyPlaylistsRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 6;
            handler.sendMessage(msg);
        }
    }

    public static void postFavoriteRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 13;
            handler.sendMessage(msg);
        }
    }

    public static void postUploadRequest(Handler handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 14;
            handler.sendMessage(msg);
        }
    }

    /**
     * Chart requests carry arg1 4 with what left at 0, and chartIndex travels as CHART_GENRE
     * beside chartType as CHART_TYPE.
     */
    public static void postChartRequest(Handler handler, int chartIndex, int chartType) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 4;
            Bundle b = new Bundle();
            b.putInt("CHART_GENRE", chartIndex);
            b.putInt("CHART_TYPE", chartType);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    // the chart's full Top-20 in the chart screen's panel
    public static void showChartAction(Context context, int chartIndex, int type) {
        // Posts to the static ChartView.panelHandler, so nothing happens while that handler is
        // null.
        postChartRequest(com.cyrarex.customview.ChartView.panelHandler, chartIndex, type);
    }

    /**
     * arg1 is 2 here. Like the chart and topic posts, what stays 0, whereas the playlist posts
     * below set what to the sliding message.
     */
    public static void postArtistRequest(Handler handler, String artistId) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 2;
            Bundle b = new Bundle();
            b.putString("ARTIST_ID", artistId);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * The playlist-type posts put the same sliding message in both what and the SLIDDING_MSG
     * entry. arg1 is 10 here, 1 for the two plain playlist posts and 12 for the detail post.
     */
    public static void postFavoritePlaylistRequest(Handler handler, String playlistId, boolean checkFavorite, int slidingMessage) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = slidingMessage;
            msg.arg1 = 10;
            Bundle b = new Bundle();
            b.putString("PLAYLIST_ID", playlistId);
            b.putBoolean("isFavoritePlaylist", checkFavorite);
            b.putInt("SLIDDING_MSG", slidingMessage);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    public static void postPlaylistRequest(Handler handler, String playlistId, int slidingMessage) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = slidingMessage;
            msg.arg1 = 1;
            Bundle b = new Bundle();
            b.putString("PLAYLIST_ID", playlistId);
            b.putInt("SLIDDING_MSG", slidingMessage);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Differs from postPlaylistRequest only by the extra DEFAULT_VALUE entry; arg1 is 1 in both.
     */
    public static void postPlaylistWithDefault(Handler handler, String oid, String defaultOid, int slidingMessage) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = slidingMessage;
            msg.arg1 = 1;
            Bundle b = new Bundle();
            b.putString("PLAYLIST_ID", oid);
            b.putString("DEFAULT_VALUE", defaultOid);
            b.putInt("SLIDDING_MSG", slidingMessage);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    public static void postPlaylistDetailRequest(Handler handler, String oid, int slidingMessage) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = slidingMessage;
            msg.arg1 = 12;
            Bundle b = new Bundle();
            b.putString("PLAYLIST_ID", oid);
            b.putInt("SLIDDING_MSG", slidingMessage);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Topic requests use arg1 3 and carry both the id and the title.
     */
    public static void postTopicRequest(Handler handler, String id, String title) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 3;
            Bundle b = new Bundle();
            b.putString("TOPIC_ID", id);
            b.putString("TOPIC_TITLE", title);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends the signed token request; LoginTokenHandler stores any token it gets and then resumes
     * the callback either way.
     */
    public static void requestAccessToken(RequestAction callback) {
        GraphApi.postSigned(new LoginTokenHandler(callback));
    }


    /**
     * Runs the callback at once when AuthSession reports signed in; otherwise the login dialog
     * receives it. The callback must be non-null, or the signed-in branch throws.
     */
    public static void requireLogin(Context context, PlayerCallbacks callback) {
        if (AuthSession.getInstance().signedIn) {
            callback.onSuccess();
        } else {
            showLoginDialog(context, callback);
        }
    }

    /**
     * All three action buttons share one DismissingPlayerCallbacks that wraps both the dialog and
     * the caller's callback, while the close button only dismisses. SoftInputResetListener runs on
     * every dismissal.
     */
    public static void showLoginDialog(final Context context, final PlayerCallbacks callback) {
        final Dialog dialog = createStyledDialog(context, R.layout.nct_layout_login_dialog);
        final EditText edtAcc = (EditText) dialog.findViewById(R.id.nct_login_edtacc);
        final EditText edtPwd = (EditText) dialog.findViewById(R.id.nct_login_edtpass);
        dialog.findViewById(R.id.nct_login_btnclose).setOnClickListener(new CloseLoginDialogListener(dialog));

        final DismissingPlayerCallbacks dialogCallback = new DismissingPlayerCallbacks(dialog, callback);
        dialog.findViewById(R.id.nct_login_btnok).setOnClickListener(
                new LoginClickListener(edtAcc, edtPwd, context, dialogCallback));
        dialog.findViewById(R.id.nct_login_btnfb).setOnClickListener(
                new ShowLoginClickListener(context, dialogCallback));
        dialog.findViewById(R.id.nct_login_btngg).setOnClickListener(
                new ShowSignupClickListener(context, dialogCallback));
        dialog.setOnDismissListener(new SoftInputResetListener(context));
        dialog.show();
    }

    /**
     * Sets AuthSession's signed-in state from the stored user id alone. A null or empty id signs
     * out and returns false, and any other id signs in and returns true; no token is read here.
     */
    public static boolean restoreSession(Context context) {
        boolean validToken = false;

        final String savedUserId = bolts.DataUtils.getUserId(context);
        if (TextUtils.isEmpty(savedUserId)) {
            AuthSession.getInstance().setSignedOut();
        } else {
            AuthSession.getInstance().setSignedIn();
            validToken = true;
        }
        return validToken;
    }

    /**
     * Local logout only: it clears the stored user, reports device info, and then marks the
     * session signed out. The server is told separately through logoutOnServer.
     */
    public static void logoutUser(final Context context) {
        bolts.DataUtils.clearUser(context);
        AppUtils.reportDeviceInfo(context, "");
        AuthSession.getInstance().setSignedOut();
    }

    /**
     * The password goes to LoginResponseHandler as well as into the request, so that handler holds
     * it when the reply arrives.
     */
    public static void loginWithPassword(final Context context, final PlayerCallbacks callback,
                                          String user, String password) {
        GraphApi.loginWithPassword(user, password, new LoginResponseHandler(context, callback, password));
    }

    /**
     * The reply goes to LogResponseHandler; the local session is left untouched here.
     */
    public static void logoutOnServer() {
        GraphApi.logout(new LogResponseHandler());
    }

    /**
     * On OK, LogoutClickListener runs with the given context and Stoppable; on Cancel, the dialog
     * just closes.
     */
    public static void confirmLogout(Context context, Stoppable callback) {
        showConfirmDialogRes(context, R.string.nct_logout_ask,
                new LogoutClickListener(context, callback));
    }


    /**
     * toLowerCase() without a Locale raises the DefaultLocale lint warning, which this annotation
     * suppresses.
     */
    @SuppressLint("DefaultLocale")
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        boolean fbSupported = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        // Scans every app that accepts plain-text sends and pins the intent to the first one whose
        // lower-cased package name starts with the prefix.
        for (ResolveInfo resolve : activityList) {
            String name = resolve.activityInfo.packageName;
            if (name.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(resolve.activityInfo.packageName);
                fbSupported = true;
                break;
            }
        }

        // With no matching app, the send intent is replaced by a view intent for the web sharer
        // page, with the text appended after u=.
        if (!fbSupported) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + text;
            shareIntent = buildViewIntent(sharerUrl);
        }
        context.startActivity(shareIntent);
    }

    public static Intent buildViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Each confirmDelete helper formats the item's title into the question and attaches its delete
     * listener, so the request goes out only when OK is pressed.
     */
    public static void confirmDeleteSong(Context context, String playlistId, String songId, String songTitle,
                                         TextHttpResponseHandler callback) {
        showConfirmDialog(context,
                context.getString(R.string.nct_cloud_confirm_del_song, songTitle),
                new ConfirmDeleteSongListener(playlistId, callback, songId));
    }

    public static void confirmDeletePlaylist(Context context, String playlistId, String playlistTitle,
                                             TextHttpResponseHandler callback) {
        showConfirmDialog(context,
                context.getString(R.string.nct_cloud_confirm_del_playlist, playlistTitle),
                new ConfirmDeletePlaylistListener(playlistId, callback));
    }

    public static void confirmDeleteVideo(Context context, String oid, String title,
                                          TextHttpResponseHandler callback) {
        showConfirmDialog(context,
                context.getString(R.string.nct_cloud_confirm_del_video, title),
                new ConfirmDeleteVideoListener(callback, oid));
    }

    /**
     * Title-only holo light AlertDialog: OK runs the given listener and Cancel only dismisses, and
     * AlertDialog closes itself after either button.
     */
    public static void showConfirmDialog(Context context, String question, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(question);
        builder.setPositiveButton(android.R.string.ok, callback);
        builder.setNegativeButton(R.string.nct_cancel, new CancelButtonListener());
        builder.show();
    }


    /**
     * Same as showConfirmDialog, but the question is given as a string resource id.
     */
    public static void showConfirmDialogRes(Context context, int question, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(question);
        builder.setPositiveButton(android.R.string.ok, callback);
        builder.setNegativeButton(R.string.nct_cancel, new CancelIntButtonListener());
        builder.show();
    }

    /**
     * Opens the dialog at once when signed in; otherwise the AddToPlaylistCallback goes through
     * the login dialog first.
     */
    public static void showAddToPlaylistDialog(final Context context, final String songId) {
        requireLogin(context, new AddToPlaylistCallback(context, songId));
    }


    /**
     * The create button validates the name, sends the request with the caller's handler, and
     * closes the dialog.
     */
    public static void showCreatePlaylistDialog(final Context context, TextHttpResponseHandler callback) {
        final Dialog dialog = createStyledDialog(context, R.layout.nct_layout_create_playlist_dialog);
        final EditText playlistName = (EditText) dialog.findViewById(R.id.nct_createplaylist_edt);
        dialog.findViewById(R.id.nct_createplaylist_btnclose).setOnClickListener(
                new CloseCreatePlaylistListener(dialog));
        dialog.findViewById(R.id.nct_createplaylist_btncreate).setOnClickListener(
                new CreatePlaylistClickListener(playlistName, context, callback, dialog));
        dialog.show();
    }

    /**
     * Reuses the create-playlist layout for renaming: the title and button text are swapped, and
     * the field starts with the old title, selected on focus so that typing replaces it.
     */
    public static void showEditPlaylistDialog(final Context context, final String playlistId,
                                              final String oldTitle, TextCallback callback) {
        final Dialog dialog = createStyledDialog(context, R.layout.nct_layout_create_playlist_dialog);
        ((TextView) dialog.findViewById(R.id.nct_createplaylist_txttitle))
                .setText(R.string.nct_cloud_edit_playlist_title);
        final EditText playlistName = (EditText) dialog.findViewById(R.id.nct_createplaylist_edt);
        playlistName.setText(oldTitle);
        playlistName.setSelectAllOnFocus(true);

        dialog.findViewById(R.id.nct_createplaylist_btnclose).setOnClickListener(
                new CloseEditPlaylistListener(dialog)
        );
        Button btnOk = (Button) dialog.findViewById(R.id.nct_createplaylist_btncreate);
        btnOk.setText(R.string.nct_ok);
        btnOk.setOnClickListener(new EditPlaylistClickListener(playlistName,
                context, playlistId, dialog, callback));
        dialog.show();
    }

    /**
     * VersionCheckResponseHandler receives the server's version reply with this context.
     */
    public static void checkForUpdate(final Context context) {
        GraphApi.getVersion(new VersionCheckResponseHandler(context));
    }

    /**
     * The no-title feature must be requested before setContentView, or Android throws. The
     * transparent background lets the layout's own background show, and ADJUST_RESIZE shrinks the
     * window when the keyboard opens.
     */
    public static Dialog createStyledDialog(Context context, int layout) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Replaces every [VERSION] marker in the info string with the installed version name and
     * renders the result as HTML. If the package lookup fails, 0.0.0 is shown.
     */
    public static void showAppInfoDialog(final Context context) {
        final Dialog dialog = createStyledDialog(context, R.layout.nct_layout_appinfo_dialog);
        final TextView content = (TextView) dialog.findViewById(R.id.nct_appinfo_txtcontent);

        String versionName = "0.0.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String html = context.getString(R.string.app_info_content).replace("[VERSION]", versionName);
        content.setText(Html.fromHtml(html));
        dialog.findViewById(R.id.nct_login_btnclose).setOnClickListener(
                new DismissDialogListener(dialog));
        dialog.show();
    }

    /**
     * A null context does nothing. Otherwise the confirmation appears first, then the local logout
     * and user-info refresh run at once, before the user answers; a BaseLoginActivity context also
     * runs its own logout.
     */
    public static void handleSessionExpired(final Context context, final PlayerCallbacks callback) {
        if (context != null) {
            showConfirmDialogRes(context, R.string.nct_toast_session_expired, new ConfirmClickListener(context, callback));
            logoutUser(context);
            if (MainActivity.instance != null) {
                MainActivity.instance.updateUserInfo();
            }
            if (context instanceof BaseLoginActivity) {
                ((BaseLoginActivity) context).logout();
            }
        }
    }

    public static void sendFeedbackEmail(Context context) {
        if (context != null) {
            String versionName = "0.0.0";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/email");
            emailIntent.setType("message/rfc822");
            emailIntent.setType("vnd.android.cursor.item/email");
            emailIntent.putExtra(
                    android.content.Intent.EXTRA_EMAIL,
                    new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback));
            emailIntent.putExtra(Intent.EXTRA_TEXT, AuthSession.getInstance().userName);

            // For example, version 2.1 on release 9 gives a divider, App Version [2.1], the
            // device_version text followed by 9], the send_from text and a closing divider, each
            // line ending in CRLF.
            String content = "\r\n"
                    + "-------------------------"
                    + "\r\n"
                    + "App Version"
                    + " [" + versionName + "]\r\n"
                    + context.getString(R.string.device_version) + Build.VERSION.RELEASE + "] \r\n"
                    + context.getString(R.string.send_from) + "\r\n"
                    + "-------------------------"
                    + "\r\n";
            // Reads back the user name set above and appends the footer, so the body is the name
            // followed by the footer.
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailIntent.getStringExtra(Intent.EXTRA_TEXT) + content);
            context.startActivity(Intent.createChooser(emailIntent,
                    context.getString(R.string.choose_app_to_send_mail)));
        }
    }

    /**
     * Formats the resource with one argument into a long toast; a null context is ignored.
     */
    public static void showFormattedToast(Context context, int res, String param) {
        if (context != null) {
            Toast.makeText(context, context.getString(res, param),
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offline shows the check-connection toast; otherwise shows the resource that
     * bolts.DataUtils.getMessageRes maps the status code to.
     */
    public static void showLoadError(Context context, int code) {
        if (!AppUtils.isNetworkAvailable(context)) {
            UiUtils.showToast(context, R.string.check_connection);
        } else {
            UiUtils.showToast(context, bolts.DataUtils.getMessageRes(code));
        }
    }

    /**
     * Unlike showLoadError, this shows the mapped message without checking connectivity first.
     */
    public static void showErrorToast(Context context, int code) {
        UiUtils.showToast(context, bolts.DataUtils.getMessageRes(code));
    }
}
