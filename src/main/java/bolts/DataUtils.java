/*
 * Turns server JSON into model objects through one shared Jackson mapper, and keeps the app's
 * local state in one private SharedPreferences file. That state is the signed-in user, boolean
 * flags, recent searches, and capped, newest-first histories of playlists, videos and songs. Each
 * history is stored as JSON of the same data class the server returns, so every add parses the
 * stored text back, merges in the new item with history, and writes the result with put. It also
 * maps server message codes to strings, reads and sets window brightness, decrypts timed lyrics,
 * and builds image-loader options and the default cover.
 */
package bolts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cyrarex.model.*;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * JSON parsing and preferences of the app.
 */
public final class DataUtils {

    /**
     * Unknown properties are ignored, so keys the model classes don't map (JsonTest sends extra
     * and 99) don't fail the whole parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Cap on each of the playlist, video and song histories that history builds.
     */
    private static final int HISTORY_SIZE = 30;

    /**
     * Any exception, whether from malformed text or from null input as JsonTest checks, is
     * swallowed and gives null. So every parse method below can return null, and callers must test
     * for it.
     */
    private static <T> T parse(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The wrappers differ only in the target class; the history methods below also use
     * parsePlaylists, parseVideos and parseSongs to read back what put wrote.
     */
    public static TokenData parseToken(String json) { return parse(json, TokenData.class); }
    public static BaseData parseBase(String json) { return parse(json, BaseData.class); }
    public static VersionData parseVersion(String json) { return parse(json, VersionData.class); }
    public static SearchData parseSearch(String json) { return parse(json, SearchData.class); }
    public static HomeData parseHome(String json) { return parse(json, HomeData.class); }
    public static ChartData parseChart(String json) { return parse(json, ChartData.class); }
    public static SongData parseSongs(String json) { return parse(json, SongData.class); }
    public static PlaylistData parsePlaylists(String json) { return parse(json, PlaylistData.class); }
    public static VideoData parseVideos(String json) { return parse(json, VideoData.class); }
    public static TopicData parseTopics(String json) { return parse(json, TopicData.class); }
    public static ArtistData parseArtists(String json) { return parse(json, ArtistData.class); }
    public static GenreData parseGenres(String json) { return parse(json, GenreData.class); }
    public static ArtistDetailData parseArtistDetail(String json) { return parse(json, ArtistDetailData.class); }
    public static ChartDetailData parseChartDetail(String json) { return parse(json, ChartDetailData.class); }
    public static PlaylistDetailData parsePlaylistDetail(String json) { return parse(json, PlaylistDetailData.class); }
    public static SongDetailData parseSongDetail(String json) { return parse(json, SongDetailData.class); }
    public static VideoDetailData parseVideoDetail(String json) { return parse(json, VideoDetailData.class); }
    public static TopicDetailData parseTopicDetail(String json) { return parse(json, TopicDetailData.class); }
    public static UserData parseUser(String json) { return parse(json, UserData.class); }
    public static LyricData parseLyric(String json) { return parse(json, LyricData.class); }
    public static CloudInfoData parseCloudInfo(String json) { return parse(json, CloudInfoData.class); }

    /**
     * Every key this class uses lives in this one file, and MODE_PRIVATE keeps the file to the
     * app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("NCT_TABLET", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as an empty string, never null, so getUserId and the other getters
     * return empty after clearUser.
     */
    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** Screen brightness 0..255: this window's if set, else the system's. */
    public static int getBrightness(Context context) {
        // Only an Activity has a window to read; a screenBrightness below zero means the window
        // doesn't override the system level.
        float level = context instanceof Activity
                ? ((Activity) context).getWindow().getAttributes().screenBrightness : -1f;
        // Window levels 0..1 are scaled to 0..255, e.g. 0.5 becomes round(127.5) = 128. Without an
        // override the system setting is read instead, with 128 if it is missing.
        return level >= 0 ? Math.round(level * 255) : Settings.System.getInt(
                context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Maps 0..255 onto the window's 0..1 scale, e.g. 255 gives 1.0; it changes only this
        // window, not the system setting that getBrightness falls back to.
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** Decrypts a timed lyric file: Base64 of AES/ECB/PKCS5Padding, key = MD5(key). */
    public static String decryptLyric(String cipherText, String key) throws Exception {
        // MD5 yields 16 bytes, which makes an AES-128 key.
        byte[] secret = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"));
        // trim drops surrounding whitespace and line ends, which the basic Base64 decoder would
        // reject. A wrong key or damaged text makes decode or doFinal throw to the caller.
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), "UTF-8");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An unset flag reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static boolean saveUser(Context context, UserObject user, String passwordMd5) {
        // commit writes synchronously and returns whether it succeeded, which is what the caller
        // gets back; the other writes here use apply. The password is stored exactly as passed in.
        return prefs(context).edit().putString("USER_ID", user.UserId)
                .putString("USERNAME", user.Username).putString("PASSWORD", passwordMd5)
                .putString("AVATAR", user.Avatar).commit();
    }

    public static String getUserId(Context context) { return get(context, "USER_ID"); }
    public static String getUsername(Context context) { return get(context, "USERNAME"); }
    public static String getPassword(Context context) { return get(context, "PASSWORD"); }
    public static String getAvatar(Context context) { return get(context, "AVATAR"); }

    public static void clearUser(Context context) {
        // Removes the same four keys that saveUser writes.
        prefs(context).edit().remove("USER_ID").remove("USERNAME").remove("PASSWORD")
                .remove("AVATAR").apply();
    }

    /** Puts item first, drops an older one with the same id, keeps at most 30. */
    private static <T> ArrayList<T> history(ArrayList<T> list, T item, Function<T, String> id) {
        // Worked example: list [p2, p1] with item p1 starts as [p1], adds p2 and skips the old p1,
        // giving [p1, p2]. A null list gives just [item].
        ArrayList<T> result = new ArrayList<T>();
        result.add(item);
        if (list != null) {
            for (T old : list) {
                // Checking the size before adding keeps the result at 30 entries at most;
                // TextUtils.equals treats two null ids as equal.
                if (result.size() < HISTORY_SIZE && !TextUtils.equals(id.apply(old), id.apply(item))) {
                    result.add(old);
                }
            }
        }
        return result;
    }

    /**
     * A serialisation failure is swallowed and nothing is written, so the previously stored value
     * stays.
     */
    private static void put(Context context, String key, Object data) {
        try {
            prefs(context).edit().putString(key, MAPPER.writeValueAsString(data)).apply();
        } catch (Exception e) {
        }
    }

    public static void addPlaylistHistory(Context context, PlaylistObject playlist) {
        PlaylistData data = new PlaylistData();
        // When nothing parseable is stored yet, old is null and the history starts with just this
        // playlist.
        PlaylistData old = parsePlaylists(getPlaylistHistory(context));
        data.data = history(old == null ? null : old.data, playlist, o -> o.PlaylistId);
        put(context, "PLAYLIST_HISTORY", data);
    }

    public static String getPlaylistHistory(Context context) { return get(context, "PLAYLIST_HISTORY"); }

    public static void addVideoHistory(Context context, VideoObject video) {
        VideoData data = new VideoData();
        VideoData old = parseVideos(getVideoHistory(context));
        // Same read, merge and write as for playlists, keyed by VideoId.
        data.data = history(old == null ? null : old.data, video, o -> o.VideoId);
        put(context, "VIDEO_HISTORY", data);
    }

    public static String getVideoHistory(Context context) { return get(context, "VIDEO_HISTORY"); }

    public static void addSongHistory(Context context, SongObject song) {
        SongData data = new SongData();
        SongData old = parseSongs(getSongHistory(context));
        // Same again for songs, keyed by SongId.
        data.data = history(old == null ? null : old.data, song, o -> o.SongId);
        put(context, "SONG_HISTORY", data);
    }

    public static String getSongHistory(Context context) { return get(context, "SONG_HISTORY"); }

    public static void addRecentSearch(Context context, String query) {
        // Searches are stored as one comma-joined string and split back into a list here. The
        // merge happens in AppUtils.updateRecentList, and PreferencesTest checks its result:
        // newest first, a repeat differing only in case replaces the old entry, and 30 entries are
        // kept.
        prefs(context).edit().putString("RECENT_SEARCH", AppUtils.updateRecentList(
                AppUtils.toNonEmptyList(TextUtils.split(getRecentSearches(context), ",")), query, ",")).apply();
    }

    public static String getRecentSearches(Context context) { return get(context, "RECENT_SEARCH"); }

    public static void clearRecentSearches(Context context) {
        prefs(context).edit().remove("RECENT_SEARCH").apply();
    }

    /** The string to toast for a server message code. */
    public static int getMessageRes(int code) {
        // -1 gives the connection message; any code not listed falls back to the generic error.
        switch (code) {
            case -1: return R.string.check_connection;
            case 212: return R.string.nct_toast_session_expired;
            case 224: return R.string.nct_msg_no_data;
            case 201: return R.string.nct_msg_login_failed;
            case 202: return R.string.nct_msg_not_found;
            case 101: return R.string.nct_msg_added;
            case 102: return R.string.nct_msg_deleted;
            case 103: return R.string.nct_msg_renamed;
            default: return R.string.nct_msg_error;
        }
    }

    public static DisplayImageOptions getImageOptions(int drawableRes) {
        // The same drawable is shown while loading, for an empty URI and on failure; loaded images
        // are cached in memory and on disk.
        return new DisplayImageOptions.Builder().showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes).showImageOnFail(drawableRes)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** The default cover. */
    public static Bitmap getDefaultCover(Context context) {
        // Decodes a new bitmap on each call, so ArtistCoverFragment gets a separate one for each
        // showcase placeholder.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_default_big);
    }
}
