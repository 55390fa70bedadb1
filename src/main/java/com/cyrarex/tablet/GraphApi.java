package com.cyrarex.tablet;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.util.UiUtils;

public final class GraphApi {
    /**
     * One client is shared by every request. It is static and package-visible, so any setting
     * changed on it affects all calls.
     */
    static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Can be overridden with the graph.api.base system property. Routes from buildPath start with
     * "/", so the base must not end with one; for example, base + "/songs/abc" gives
     * ".../v1/songs/abc".
     */
    private static final String API_BASE = System.getProperty("graph.api.base", "https://graph.music-app.example/v1");

    /**
     * Unlike the other calls, this skips sendPost: no access_token, no expiry check and no
     * envelope unwrapping, so the handler sees the raw response. A null handler means nothing is
     * sent.
     */
    public static void postSigned(TextHttpResponseHandler handler) {
        String route = buildPath("commons", "token");
        // The same timestamp string is both signed and sent, so it must be taken only once. It is
        // milliseconds since the epoch as decimal text.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String md5Encrypted = LoadJNI.getMd5(timeStamp, AuthSession.getInstance().userId);

        RequestParams requestParams = new RequestParams();
        requestParams.put("timestamp", timeStamp);
        requestParams.put("deviceinfo", AuthSession.getInstance().userName);
        requestParams.put("md5", md5Encrypted);
        if (handler != null) {
            String pathUrl = API_BASE + route;
            client.post(pathUrl, requestParams, handler);
        }
    }

    /**
     * Get version
     */
    public static void getVersion(TextHttpResponseHandler handler) {
        String route = buildPath("commons", "version");
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Login via username and password
     *
     * @param username username
     * @param password password
     */
    public static void loginWithPassword(String username, String password,
                                         TextHttpResponseHandler handler) {
        String route = buildPath("users", "login");
        RequestParams requestParams = baseParams();
        requestParams.put("username", username);
        requestParams.put("password", password);
        sendPost(route, requestParams, handler);
    }

    /**
     * Login with user from Facebook
     *
     * @param fbUserId    the Facebook userId
     * @param fbAvatar    avatar link
     * @param fbFullName  full name
     * @param fbUserName  username
     * @param fbEmail     Facebook user's email
     * @param fbAccessKey Facebook's access token
     */
    public static void loginWithFacebook(String fbUserId, String fbAvatar, String fbFullName,
                                         String fbUserName, String fbEmail, String fbAccessKey, TextHttpResponseHandler handler) {
        String route = buildPath("users", "login-fb");
        RequestParams requestParams = baseParams();
        requestParams.put("fbuserid", fbUserId);
        requestParams.put("fbavatar", fbAvatar);
        requestParams.put("fbfullname", fbFullName);
        requestParams.put("fbusername", fbUserName);
        requestParams.put("fbemail", fbEmail);
        requestParams.put("fbaccesskey", fbAccessKey);
        sendPost(route, requestParams, handler);
    }

    public static void loginWithGooglePlus(String gpUserId, String gpAvatar, String gpFullName,
                                           String gpUserName, String gpEmail, String gpAccessKey, TextHttpResponseHandler handler) {
        String route = buildPath("users", "login-gp");
        RequestParams requestParams = baseParams();
        requestParams.put("gpuserid", gpUserId);
        requestParams.put("gpavatar", gpAvatar);
        requestParams.put("gpfullname", gpFullName);
        requestParams.put("gpusername", gpUserName);
        requestParams.put("gpemail", gpEmail);
        requestParams.put("gpaccesskey", gpAccessKey);
        sendPost(route, requestParams, handler);
    }

    /**
     * Logout.
     */
    public static void logout(final TextHttpResponseHandler handler) {
        String route = buildPath("users", "logout");
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get home data
     */
    public static void getHome(TextHttpResponseHandler handler) {
        String route = buildPath("commons", "home");
        RequestParams requestParams = baseParams();
        requestParams.put("etype", "tini");
        requestParams.put("size", 10);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Top 20 data.
     *
     * @param type type (not sent; type 0 is always requested)
     */
    public static void getTop20(int type, TextHttpResponseHandler handler) {
        String route = buildPath("commons", "top20");
        RequestParams requestParams = baseParams();
        requestParams.put("type", 0);
        requestParams.put("size", 5);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Top 20 data.
     *
     * @param type   type
     * @param filter filter
     */
    public static void getTop20Filtered(int type, String filter,
                                        TextHttpResponseHandler handler) {
        String route = buildPath("commons", "top20");
        RequestParams requestParams = baseParams();
        requestParams.put("type", type);
        requestParams.put("filter", filter);
        requestParams.put("size", 20);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Songs Top 20 Data.
     *
     * @param type type
     */
    public static void getSongsTop20(int type, TextHttpResponseHandler handler) {
        String route = buildPath("songs", "top20");
        RequestParams requestParams = baseParams();
        requestParams.put("type", type);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of artists data.
     *
     * @param charKey char key.
     * @param page    page.
     * @param size    size.
     */
    public static void listArtists(String charKey, int page,
                                   int size, TextHttpResponseHandler handler) {
        String route = buildPath("artists", "list-artist");
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("char", charKey);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get artist's page data.
     *
     * @param artistId the artistId.
     */
    public static void getArtist(String artistId, TextHttpResponseHandler handler) {
        String route = buildPath("artists", artistId);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of topics data.
     *
     * @param page page.
     * @param size size.
     */
    public static void listTopics(int page, int size, TextHttpResponseHandler handler) {
        String route = buildPath("topics", "list-topic");
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    public static void getTopic(String topicKey, TextHttpResponseHandler handler) {
        String route = buildPath("topics", topicKey);
        RequestParams requestParams = baseParams();
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get genres data.
     *
     * @param type the type.
     */
    public static void getGenres(int type, TextHttpResponseHandler handler) {
        String route = buildPath("genres", "module");
        RequestParams requestParams = baseParams();
        requestParams.put("type", type);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get genre data.
     *
     * @param type     the type (song / video, ...)
     * @param genreKey the genreKey
     * @param page     page.
     * @param size     size.
     */
    public static void getGenre(String type, String genreKey, int page, int size,
                                TextHttpResponseHandler handler) {
        // type is the first path segment; for example, type "videos" and key "pop" give
        // "/videos/genre/pop".
        String route = buildPath(type, "genre", genreKey);
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Single Playlist data.
     *
     * @param playlistKey the playlistKey.
     */
    public static void getPlaylist(String playlistKey, TextHttpResponseHandler handler) {
        String route = buildPath("playlists", playlistKey);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Single Playlist data.
     *
     * @param playlistKey the playlistKey.
     * @param page        page.
     * @param size        size.
     */
    public static void getPlaylistSongs(String playlistKey, int page, int size,
                                        TextHttpResponseHandler handler) {
        // Same route as getPlaylist; only the paging and etype parameters differ.
        String route = buildPath("playlists", playlistKey);
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Single Video data.
     *
     * @param videoKey the videoKey.
     */
    public static void getVideo(String videoKey, TextHttpResponseHandler handler) {
        String route = buildPath("videos", videoKey);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get a page of a video list.
     *
     * @param listKey the list key.
     */
    public static void listVideoItems(String listKey, int page, int size,
                                      TextHttpResponseHandler handler) {
        // Same route shape as getVideo; the paging and etype parameters are what set this call
        // apart.
        String route = buildPath("videos", listKey);
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Single Song data.
     *
     * @param songKey the songKey.
     */
    public static void getSong(String songKey, TextHttpResponseHandler handler) {
        String route = buildPath("songs", songKey);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get Single Song's Lyric data.
     *
     * @param songKey the songKey.
     */
    public static void getLyric(String songKey, TextHttpResponseHandler handler) {
        String route = buildPath("songs", "lyric", songKey);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of Songs data.
     *
     * @param listKey the list key.
     */
    public static void listSongs(String listKey, int page,
                                 int size, TextHttpResponseHandler handler) {
        // Shares the "/songs/<key>" route with getSong, adding paging and no etype.
        String route = buildPath("songs", listKey);
        RequestParams requestParams = pagedParams(page, size);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of related videos
     *
     * @param videoKey the videoKey.
     */
    public static void getRelatedVideos(String videoKey, TextHttpResponseHandler handler) {
        String route = buildPath("videos", "related", videoKey);
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of artist's songs/videos
     *
     * @param type      the type (song or video)
     * @param artistKey the artistKey
     * @param page      page
     * @param size      size
     */
    public static void listArtistItems(String type, String artistKey, int page, int size,
                                       TextHttpResponseHandler handler) {
        // For example, type "songs" and key "k1" give "/songs/artist/k1".
        String route = buildPath(type, "artist", artistKey);
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);

    }

    public static void getArtistVideos(String artistKey, TextHttpResponseHandler handler) {
        String route = buildPath("videos", "artist", artistKey);
        // Always the first page of 30 items; this method cannot page further.
        RequestParams requestParams = pagedParams(1, 30);
        requestParams.put("etype", "tini");
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of Search Result
     *
     * @param type    the type
     * @param keyword the keyword to search
     */
    public static void searchItems(String type, String keyword, int page, int size,
                                   TextHttpResponseHandler handler) {
        String route = buildPath("searchs", type);
        RequestParams requestParams = pagedParams(page, size);
        requestParams.put("keyword", keyword);
        requestParams.put("etype", "tini");
        // Search goes out as a POST, so its response is unwrapped by ResponseUnwrapHandler rather
        // than BaseDataResponseHandler.
        sendPost(route, requestParams, handler);
    }

    /**
     * Increase Song Hits Count (Silent)
     *
     * @param keys songKeys
     */
    public static void recordSongHits(String... keys) {
        // Fire-and-forget: the result goes to a handler that ignores it. With no keys, "keys" is
        // sent as an empty string.
        String route = buildPath("songs", "hit-viewed");
        RequestParams requestParams = baseParams();
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, new SongHitViewedHandler());
    }

    /**
     * Increase Video Hits Count (Silent)
     *
     * @param keys videoKeys
     */
    public static void recordVideoHits(String... keys) {
        String route = buildPath("videos", "hit-viewed");
        RequestParams requestParams = baseParams();
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, new VideoHitViewedHandler());
    }

    /**
     * Increase Playlist Hits Count (Silent)
     *
     * @param keys playlistKeys
     */
    public static void recordPlaylistHits(String... keys) {
        String route = buildPath("playlists", "hit-viewed");
        RequestParams requestParams = baseParams();
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, new PlaylistHitViewedHandler());
    }

    /**
     * Get list of user's songs
     *
     * @param page page
     * @param size size
     */
    public static void getUserSongs(int page, int size, TextHttpResponseHandler handler) {
        String route = buildPath("users", "song");
        RequestParams requestParams = pagedParams(page, size);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of user's videos
     *
     * @param page page
     * @param size size
     */
    public static void getUserVideos(int page, int size, TextHttpResponseHandler handler) {
        String route = buildPath("users", "video");
        RequestParams requestParams = pagedParams(page, size);
        sendGet(route, requestParams, handler);
    }

    /**
     * Get list of user's playlists
     *
     * @param page page
     * @param size size
     */
    public static void getUserPlaylists(int page, int size, TextHttpResponseHandler handler) {
        String route = buildPath("users", "playlist");
        RequestParams requestParams = pagedParams(page, size);
        sendGet(route, requestParams, handler);
    }

    /**
     * Delete song(s) from user list
     *
     * @param listKey user's listKey
     * @param keys    songKeys
     */
    public static void deleteSongsFromList(String listKey, TextHttpResponseHandler handler,
                                           String... keys) {
        String route = buildPath("users", "delete-song");
        RequestParams requestParams = baseParams();
        requestParams.put("listkey", listKey);
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, handler);
    }

    /**
     * Delete a user's playlist
     *
     * @param listKey user playlistKey
     */
    public static void deletePlaylist(String listKey, TextHttpResponseHandler handler) {
        // Here the playlist key goes in the path, while deleteSongsFromList sends it as the
        // listkey parameter.
        String route = buildPath("users", "delete-playlist", listKey);
        RequestParams requestParams = baseParams();
        sendPost(route, requestParams, handler);
    }

    /**
     * Add song to user's one list
     *
     * @param listKey user playlistKey
     * @param songKey songKey
     */
    public static void addSongToList(String listKey, String songKey, TextHttpResponseHandler handler) {
        String route = buildPath("users", "add-song", listKey);
        RequestParams requestParams = baseParams();
        requestParams.put("songkey", songKey);
        sendPost(route, requestParams, handler);
    }

    /**
     * Create a new user's playlist
     *
     * @param name name of playlist
     * @param keys list of keys
     */
    public static void createPlaylist(String name, TextHttpResponseHandler handler,
                                      String... keys) {
        String route = buildPath("users", "add-playlist");
        RequestParams requestParams = baseParams();
        requestParams.put("name", name);
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, handler);
    }

    /**
     * Clone a playlist into the user's playlists
     *
     * @param listKey playlistKey
     */
    public static void cloneMyPlaylist(String listKey, TextHttpResponseHandler handler) {
        String route = buildPath("users", "clone-myplaylist", listKey);
        RequestParams requestParams = baseParams();
        sendPost(route, requestParams, handler);
    }

    /**
     * Get list of default user videos
     *
     * @param page page
     * @param size size
     */
    public static void getDefaultVideos(int page, int size, TextHttpResponseHandler handler) {
        String route = buildPath("users", "video-default");
        RequestParams requestParams = pagedParams(page, size);
        sendGet(route, requestParams, handler);
    }

    /**
     * Add video to user videos list
     *
     * @param videoKey videoKey
     */
    public static void addVideo(String videoKey, TextHttpResponseHandler handler) {
        String route = buildPath("users", "add-video");
        RequestParams requestParams = baseParams();
        requestParams.put("videokey", videoKey);
        sendPost(route, requestParams, handler);
    }

    /**
     * Delete videos from user videos list
     *
     * @param keys videoKeys
     */
    public static void deleteVideos(TextHttpResponseHandler handler, String... keys) {
        String route = buildPath("users", "delete-video");
        RequestParams requestParams = baseParams();
        requestParams.put("keys", joinKeys(keys));
        sendPost(route, requestParams, handler);
    }

    /**
     * Get user info
     */
    public static void getMyInfo(TextHttpResponseHandler handler) {
        String route = buildPath("users", "my-info");
        RequestParams requestParams = baseParams();
        sendGet(route, requestParams, handler);
    }

    /**
     * Rename playlist
     *
     * @param listKey playlistKey
     * @param name    name of playlist
     */
    public static void renamePlaylist(String listKey, String name,
                                      TextHttpResponseHandler handler) {
        // Lives under "playlists" rather than "users" like the other user-list edits, and names
        // the field listname.
        String route = buildPath("playlists", "rename", listKey);
        RequestParams requestParams = baseParams();
        requestParams.put("listname", name);
        sendPost(route, requestParams, handler);
    }

    // -------------------------------- UTILS ------------------------------- //
    private static RequestParams pagedParams(int page, int size) {
        RequestParams requestParams = baseParams();
        requestParams.put("pageindex", page);
        requestParams.put("pagesize", size);
        return requestParams;
    }

    /**
     * The access token is read when the params are built, before sendGet or sendPost check for
     * expiry.
     */
    private static RequestParams baseParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("access_token", AuthSession.getInstance().accessToken);
        return requestParams;
    }

    /**
     * A null params or handler drops the request silently, and the handler is never called.
     */
    private static void sendGet(String route, RequestParams requestParams,
                                TextHttpResponseHandler handler) {
        if (requestParams == null || handler == null) return;
        String pathUrl = API_BASE + route;
        // GET responses pass through the envelope check in BaseDataResponseHandler.
        BaseDataResponseHandler responseHandler = new BaseDataResponseHandler(handler);

        if (!AuthSession.getInstance().isTokenExpired()) {
            client.get(pathUrl, requestParams, responseHandler);
        } else {
            // An expired token defers the call: the built URL, params and wrapped handler go to
            // UiUtils.requestAccessToken as a GetRequest instead of being sent now.
            UiUtils.requestAccessToken(new GetRequest(requestParams, pathUrl, responseHandler));
        }
    }

    /**
     * Same guard and expiry handling as sendGet, but the handler is wrapped by
     * ResponseUnwrapHandler and deferral uses a PostRequest.
     */
    private static void sendPost(String route, RequestParams requestParams,
                                 TextHttpResponseHandler handler) {
        if (requestParams == null || handler == null) return;
        String pathUrl = API_BASE + route;
        ResponseUnwrapHandler responseHandler = new ResponseUnwrapHandler(handler);

        if (!AuthSession.getInstance().isTokenExpired()) {
            client.post(pathUrl, requestParams, responseHandler);
        } else {
            UiUtils.requestAccessToken(new PostRequest(requestParams, pathUrl, responseHandler));
        }
    }

    /**
     * Prefixes every segment with "/" and does no URL encoding; for example, ("songs", "lyric",
     * "k1") gives "/songs/lyric/k1". A segment containing "/" adds path levels, a null segment is
     * appended as "null", and no segments give "".
     */
    private static String buildPath(String... routes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String route : routes) {
            stringBuilder.append("/");
            stringBuilder.append(route);
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the keys with commas; for example, ("a", "b", "c") gives "a,b,c". No keys give "", a
     * null element appears as "null", commas inside a key are not escaped, and a null array throws
     * NullPointerException.
     */
    private static String joinKeys(String... keys) {
        StringBuilder stringBuilder = new StringBuilder();

        // i runs one ahead of the element's position, so no comma follows the last key.
        int i = 1;
        int n = keys.length;
        for (String key : keys) {
            stringBuilder.append(key);
            if (i++ < n) {
                stringBuilder.append(",");

            }
        }

        return stringBuilder.toString();
    }
}
