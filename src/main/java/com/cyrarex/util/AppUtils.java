/*
 * Static helpers used by the screens and response handlers: a connectivity check, MD5 hex hashing,
 * device-info reporting into AuthSession, display formatting of counts and durations,
 * download-path and file helpers, a most-recent-first list capped at 30 and joined into one
 * string, HTML-to-text conversion and screen-view tracking. Several helpers catch their own
 * exceptions and fall back to false, "" or "0", so callers rarely see a failure. md5Hex is used by
 * reportDeviceInfo and by LoginClickListener. formatDuration is the only member with shared state:
 * a static builder, formatter and argument array that every call reuses.
 */
package com.cyrarex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;

import com.google.android.gms.analytics.m;
import com.google.android.gms.analytics.p;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.TabletApplication;
import com.cyrarex.tablet.TrackerType;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public final class AppUtils {

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; a null context or any exception from the lookup yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context != null) {
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                return connMgr.getActiveNetworkInfo() != null
                        && connMgr.getActiveNetworkInfo().isAvailable()
                        && connMgr.getActiveNetworkInfo().isConnected();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the 16-byte MD5 digest
     * as 32 lowercase hex characters; null or empty input returns "" without hashing, and so does
     * a missing MD5 provider.
     */
    public static String md5Hex(String message) {
        String digest = "";
        try {
            if (!TextUtils.isEmpty(message)) {
                MessageDigest md;

                md = MessageDigest.getInstance("MD5");
                md.update(message.getBytes());
                byte[] hash = md.digest();
                //converting byte array to Hexadecimal String
                StringBuilder sb = new StringBuilder();
                for (byte aHash : hash) {
                    // Masking with 0xff keeps negative bytes positive, and a single hex digit gets
                    // a leading zero, so byte 0x0A becomes "0a" and every byte adds exactly two
                    // characters.
                    String hex = Integer.toHexString(0xff & aHash);
                    if (hex.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hex);
                }
                digest = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * Builds a device description from the nct_deviceInfo resource and stores it with the app
     * version and a hashed device id through AuthSession.setUser. The id is the telephony device
     * id, or the Wi-Fi MAC address when that is empty, hashed with md5Hex.
     */
    public static void reportDeviceInfo(Context mContext, String username) {
        String versionName = "";

        // The version name stays "" if the package lookup fails, and that empty value is still
        // reported.
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        try {
            TelephonyManager telephonyManager =
                    ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));

            String deviceId = telephonyManager.getDeviceId();

            String md5DeviceId;

            if (TextUtils.isEmpty(deviceId)) {

                WifiManager wifiMan = (WifiManager)
                        mContext.getSystemService(Context.WIFI_SERVICE);

                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                deviceId = wifiInf.getMacAddress();
                // If the MAC address is also empty or null, md5Hex returns "", so an empty id is
                // reported rather than the fixed fallback below.
                md5DeviceId = md5Hex(deviceId);

            } else {
                md5DeviceId = md5Hex(deviceId);
            }

            String extra = mContext.getString(R.string.nct_deviceInfo, md5DeviceId, Build.VERSION.SDK_INT,
                    versionName,
                    username, android.os.Build.MODEL, "128", "128", "128", "WIFI");

            AuthSession.getInstance().setUser(versionName, md5DeviceId,
                    extra);

        } catch (Exception e) {
            // Any exception above, from the system services, the formatting or setUser itself,
            // lands here and reports the fixed id unhashed.
            String dumbId = "0123456789";
            String extra = mContext.getString(R.string.nct_deviceInfo, dumbId, Build.VERSION.SDK_INT,
                    versionName, username, android.os.Build.MODEL, "128", "128", "128", "WIFI");
            AuthSession.getInstance().setUser(versionName, dumbId, extra);

        }
    }

    /**
     * Shortens a numeric count for display with integer division, so "1500" gives "1K", "999999"
     * gives "999K" and "2500000" gives "2M". Null or empty input gives "0", and so does any longer
     * string that does not parse as an int, such as "3000000000", which overflows.
     */
    public static String formatCount(String sCount) {
        String count = "0";
        if (!TextUtils.isEmpty(sCount)) {
            try {
                // Strings of up to three characters are returned unchanged without parsing, so
                // "abc" stays "abc"; a padded "0999" has four characters and becomes "0K".
                if (sCount.length() > 3) {
                    int iCount = Integer.parseInt(sCount);
                    if (iCount < 1000000) {
                        count = iCount / 1000 + "K";
                    } else {
                        count = iCount / 1000000 + "M";
                    }
                } else {
                    count = sCount.length() > 0 ? sCount : "0";
                }
            } catch (NumberFormatException e) {
                count = "0";
            }
        }
        return count;
    }

    /**
     * Maps an http or https URL to a local path made of the external storage directory, "/NCT_HD/"
     * and the URL's last path segment, creating that directory if it is absent. Other input,
     * including null, is returned unchanged; a URL that fails to parse gives "".
     */
    public static String getDownloadPath(String downloadUrl) {
        // The scheme check is a substring test, so the prefix can appear anywhere in the string.
        if (!TextUtils.isEmpty(downloadUrl) && (downloadUrl.contains("http://") || downloadUrl.contains("https://"))) {
            try {
                URL url = new URL(downloadUrl);
                // URL.getFile keeps the query string, so a path "/a/song.mp3?x=1" yields the name
                // "song.mp3?x=1".
                String fileName = new File(url.getFile()).getName();
                String dirPath = Environment.getExternalStorageDirectory().getPath()
                        + "/NCT_HD/";
                File path = new File(dirPath);
                if (!path.exists()) {
                    // The mkdirs result is not checked; the path is returned whether or not the
                    // directory could be created.
                    path.mkdirs();
                }
                return dirPath + fileName;

            } catch (MalformedURLException me) {
                me.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        return downloadUrl;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Missing files are skipped, and the result of delete is ignored, so a failed delete goes
     * unreported.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Same last-segment extraction as getDownloadPath, without the scheme check or any directory
     * work; any exception is printed and "" returned.
     */
    public static String fileNameFromUrl(String downloadUrl) {
        try {
            URL url = new URL(downloadUrl);
            return new File(url.getFile()).getName();
        } catch (MalformedURLException me) {
            me.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //Formatting
    private static StringBuilder formatBuilder = new StringBuilder();
    /**
     * Shared by every formatDuration call; the Locale is the default at class load time and is not
     * refreshed later.
     */
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private static final Object[] formatArgs = new Object[5];

    /**
     * Chooses the short format resource below 3600 seconds and the long one otherwise, and passes
     * five values: whole hours, total minutes, minutes within the hour, total seconds and seconds
     * within the minute. For 3725 seconds these are 1, 62, 2, 3725 and 5; for 125 seconds they are
     * 0, 2, 2, 125 and 5.
     */
    public static String formatDuration(Context ctx, long sec) {
        long hours = sec / 3600;
        long minutes = sec / 60;
        long seconds = sec % 60;
        final String durationformat = ctx.getString(sec < 3600 ?
                R.string.durationformatshort : R.string.durationformatlong);
        // Clearing the shared builder first keeps the previous result from being prefixed to this
        // one; toString then copies the text out before the next call reuses the builder.
        formatBuilder.setLength(0);
        formatArgs[0] = hours;
        formatArgs[1] = minutes;
        formatArgs[2] = minutes % 60;
        formatArgs[3] = sec;
        formatArgs[4] = seconds;
        return formatter.format(durationformat, formatArgs).toString();
    }

    /**
     * Moves term to the front of the caller's list, removing the first case-insensitive match, and
     * returns the list joined by separator with no trailing separator. For ["a", "B", "c"], term
     * "b" and separator "," the list becomes ["b", "a", "c"] and the result is "b,a,c". A null
     * list gives "".
     */
    public static String updateRecentList(ArrayList<String> recentList, String term, String separator) {
        String items = "";
        if (recentList != null) {
            if (recentList.size() < 30) {
                int index = -1;
                for (int i = 0; i < recentList.size(); i++) {
                    if (recentList.get(i).equalsIgnoreCase(term)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    // The stored spelling is replaced by the new term's, so "B" becomes "b".
                    recentList.remove(index);
                    recentList.add(0, term);
                } else {
                    recentList.add(0, term);
                }
            } else {
                int index = -1;
                for (int i = 0; i < recentList.size(); i++) {
                    if (recentList.get(i).equalsIgnoreCase(term)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    recentList.remove(index);
                    recentList.add(0, term);
                } else {
                    // Exactly one entry goes before one is added, so a full list of 30 stays at
                    // 30.
                    recentList.remove(29);
                    recentList.add(0, term);
                }
            }
        }

        // The null check in the loop condition lets a null list fall through to the empty result.
        for (int i = 0; recentList != null && i < recentList.size(); i++) {
            if (i < recentList.size() - 1) {
                items += recentList.get(i) + separator;
            } else {
                items += recentList.get(i);
            }
        }
        return items;
    }

    /**
     * Works like updateRecentList, but the entry replaced is the first one containing itemToFind
     * as a case-sensitive substring, and term is what gets stored at the front. An empty
     * itemToFind matches the first entry of any non-empty list; a null one throws once the list
     * has entries.
     */
    public static String updateRecentListByContains(ArrayList<String> recentList, String term,
                                                    String itemToFind, String separator) {
        String items = "";
        if (recentList != null) {
            if (recentList.size() < 30) {
                int index = -1;
                for (int i = 0; i < recentList.size(); i++) {
                    if (recentList.get(i).contains(itemToFind)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    recentList.remove(index);
                    recentList.add(0, term);
                } else {
                    recentList.add(0, term);
                }
            } else {
                int index = -1;
                for (int i = 0; i < recentList.size(); i++) {
                    if (recentList.get(i).contains(itemToFind)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    recentList.remove(index);
                    recentList.add(0, term);
                } else {
                    recentList.remove(29);
                    recentList.add(0, term);
                }
            }
        }

        for (int i = 0; recentList != null && i < recentList.size(); i++) {
            if (i < recentList.size() - 1) {
                items += recentList.get(i) + separator;
            } else {
                items += recentList.get(i);
            }
        }
        return items;
    }

    /**
     * Copies the array into a new list, skipping null and empty strings, so ["a", "", "b"] gives
     * ["a", "b"]; a null or empty array gives an empty list, never null.
     */
    public static ArrayList<String> toNonEmptyList(String[] list) {
        ArrayList<String> recentSearchesList = new ArrayList<String>();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (!TextUtils.isEmpty(list[i])) {
                    recentSearchesList.add(list[i]);
                }
            }
        }
        return recentSearchesList;
    }

    /**
     * Returns the styled text from Html.fromHtml, or "" if that call throws.
     */
    public static CharSequence htmlToText(String data) {
        CharSequence cs = "";
        try {
            cs = Html.fromHtml(data);
        } catch (Exception e) {
        }
        return cs;
    }

    /**
     * Hands the application's APP_TRACKER the session user id, a fixed package string, the session
     * key prefixed with "HD." and the screen name, then passes it a newly built m value. A context
     * whose application is not a TabletApplication makes the cast throw; that and any other
     * exception is printed and swallowed.
     */
    public static void trackScreenView(Context mContext, String screenName) {
        try {
            TabletApplication application = (TabletApplication) mContext.getApplicationContext();
            p tracker = application.getTracker(TrackerType.APP_TRACKER);
            tracker.b(AuthSession.getInstance().userId);
            tracker.c("com.cyrarex.tablet");
            tracker.d("HD." + AuthSession.getInstance().sessionKey);
            tracker.a(screenName);
            tracker.a(new m().a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
