/*
 * Stand-in for the app's music API server (tablet/GraphApi, https://graph.music-app.example/v1),
 * for tests and local runs; not the real service. It answers every route on 127.0.0.1 from
 * catalogue.json and the state it keeps while running (tokens, accounts, cloud lists, hit counts).
 * Media under /media/ are a few bytes; timed lyrics are served AES encrypted.
 * Run alone: java ... com.cyrarex.stubserver.ApiServer PORT [catalogue.json]
 */
package com.cyrarex.stubserver;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * All state is held in memory: the catalogue read at start, tokens, new accounts, cloud lists and
 * listen counts. handle is synchronized, so requests are served one at a time.
 */
public final class ApiServer {
    /** A song, playlist, video, artist or topic of the catalogue, or a user's cloud playlist. */
    public static final class Item {
        public String id, title, artist, genre, desc, lyric;
        public int duration;
        public long listened;
        public boolean plain; // a lyric without a timed file
        public List<String> items = new ArrayList<>();
        char kind;
    }

    public static final class User {
        public String id, username, password, name, avatar, social;
        public List<Item> playlists = new ArrayList<>();
        public List<String> videos = new ArrayList<>(), uploads = new ArrayList<>(), liked = new ArrayList<>();
    }

    public static final class Catalogue {
        public List<List<String>> genres;
        public List<Item> songs, playlists, videos, artists, topics;
        public Map<String, List<List<String>>> charts;
        public List<User> users;
    }

    private static final class Token {
        long expiry;
        User user;
    }

    private static final ObjectMapper JSON = new ObjectMapper().enable(JsonParser.Feature.ALLOW_COMMENTS);
    private static final String[] REGIONS = {"vn", "us", "kr"}, KINDS = {"song", "playlist", "video"};
    private static final Map<Integer, String> MESSAGES = Map.of(201, "Wrong username or password",
            202, "Not found", 212, "Session expired", 224, "No data");

    /** Whether /commons/version offers an update. */
    public volatile boolean updateAvailable;
    /** Lifetime of a token in ms, renewed by each use. */
    public volatile long tokenDuration = 3600000;

    private final Catalogue cat;
    private final Map<String, Item> byId = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final HttpServer http;
    private final String root;
    private int seq;

    private ApiServer(int port, InputStream data) throws IOException {
        cat = JSON.readValue(data, Catalogue.class);
        List<List<Item>> all = List.of(cat.songs, cat.playlists, cat.videos, cat.artists, cat.topics);
        // Each list's position in "spvat" gives its kind letter: songs 's', playlists 'p', videos
        // 'v', artists 'a', topics 't'. route matches these letters against a path's first letter.
        for (int k = 0; k < all.size(); k++) {
            for (Item i : all.get(k)) index(i, "spvat".charAt(k));
        }
        for (User u : cat.users) {
            for (Item p : u.playlists) index(p, 'p');
        }
        // The server binds only to loopback. Port 0 takes a free port, which root reads back from
        // getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on the port (0: a free one) and points "graph.api.base" at it. */
    public static ApiServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(int), reading the catalogue from the file when it is not on the classpath. */
    public static ApiServer start(int port, String file) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/catalogue.json");
        try (InputStream data = in != null ? in : new FileInputStream(file)) {
            ApiServer server = new ApiServer(port, data);
            System.setProperty("graph.api.base", server.root + "/v1");
            return server;
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(Integer.parseInt(args[0]),
                args.length > 1 ? args[1] : "stubs/server/data/catalogue.json");
        System.out.println("Music API stand-in at " + server.root + "/v1");
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return root + "/v1";
    }

    public synchronized List<Item> cloudPlaylists(String username) {
        return new ArrayList<>(find(username).playlists);
    }

    public synchronized List<String> cloudVideos(String username) {
        return new ArrayList<>(find(username).videos);
    }

    public synchronized long listened(String id) {
        return byId.get(id).listened;
    }

    // ------------------------------- HTTP ------------------------------- //

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        try {
            Map<String, String> q = params(ex);
            // Lyric files are built from the song's lyric text on each request. Any other /media/
            // path answers with the bytes of its own path. JSON routes drop the first four
            // characters, which assumes a "/v1/" prefix.
            out = path.startsWith("/media/lyric/") ? lrc(byId.get(path.substring(13).replace(".lrc", ""))).getBytes(UTF_8)
                    : path.startsWith("/media/") ? path.getBytes(UTF_8)
                    : JSON.writeValueAsBytes(route(path.substring(4).split("/"), q));
        } catch (Exception e) {
            // Any exception, such as a number that does not parse, becomes a 500 whose body is the
            // exception's text rather than a JSON code.
            status = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", path.startsWith("/media/")
                ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        // The query and the form body are merged into one map, and a body value wins when a name
        // is repeated. Pairs with nothing before "=", or with no "=", are dropped.
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int e = pair.indexOf('=');
            if (e > 0) {
                q.put(URLDecoder.decode(pair.substring(0, e), UTF_8), URLDecoder.decode(pair.substring(e + 1), UTF_8));
            }
        }
        return q;
    }

    private Object route(String[] p, Map<String, String> q) throws Exception {
        String a = p[0], b = p.length > 1 ? p[1] : "", c = p.length > 2 ? p[2] : "";
        Token t = token(q.get("access_token"));
        User u = t == null ? null : t.user;
        switch (a + "/" + b) {
            case "commons/token":
                return issue(q);
            case "commons/version":
                return ok(m("1", media("app.apk"), "2", "A new version is available", "3", false, "4", true,
                        "5", updateAvailable, "6", false, "7", true));
            case "commons/home":
                return ok(home(num(q, "size", 10), u));
            case "commons/top20":
                if (num(q, "type", 0) == 0) {
                    Map<String, Object> charts = m();
                    for (int r = 0; r < 3; r++) charts.put(REGIONS[r], chart(r, num(q, "size", 5), null));
                    return ok(charts);
                }
                return ok(chart(num(q, "type", 1) - 1, num(q, "size", 20), q.get("filter")));
            case "songs/top20":
                return page(map(top(items(cat.charts.get(REGIONS[num(q, "type", 1) - 1]).get(0)), 20), u), q);
            case "users/login": {
                User found = find(q.get("username"));
                if (t == null) return fail(212);
                // Catalogue passwords are plain text, and the client must send their MD5 hex. A
                // missing token gives 212 before the credentials are checked.
                if (found == null || found.password == null || !md5(found.password).equals(q.get("password"))) {
                    return fail(201);
                }
                t.user = found;
                return ok(user(found));
            }
            case "users/login-fb":
            case "users/login-gp":
                if (t == null) return fail(212);
                t.user = social(b.substring(6), q);
                return ok(user(t.user));
            case "users/logout":
                if (t != null) t.user = null;
                return ok(null);
            case "genres/module": {
                List<Item> items = lists().get(num(q, "type", 1) - 1);
                List<Object> genres = new ArrayList<>();
                for (List<String> g : cat.genres) {
                    if (items.stream().anyMatch(i -> g.get(0).equals(i.genre))) genres.add(m("1", g.get(0), "2", g.get(1)));
                }
                return ok(m("ListGenre", genres));
            }
            case "artists/list-artist": {
                String letter = q.getOrDefault("char", "").toLowerCase();
                return page(map(filter(cat.artists, i -> i.title.toLowerCase().startsWith(letter)), u), q);
            }
            case "topics/list-topic":
                return page(map(cat.topics, u), q);
            case "songs/lyric": {
                Item s = byId.get(c);
                if (s == null) return fail(202);
                boolean has = s.lyric != null;
                return ok(m("1", s.id, "2", has ? s.lyric : "", "3", has && !s.plain ? media("lyric/" + s.id + ".lrc") : "",
                        "4", has && !s.plain ? key(s) : ""));
            }
            case "videos/related": {
                Item v = byId.get(c);
                if (v == null) return fail(202);
                return page(map(filter(cat.videos, i -> i != v && i.genre.equals(v.genre)), u), q);
            }
            default:
                break;
        }
        if (a.equals("users") || b.equals("rename")) {
            return userRoute(u, b, c, q);
        }
        int k = List.of("songs", "playlists", "videos").indexOf(a);
        if (k >= 0 && b.equals("genre")) return page(map(filter(lists().get(k), i -> c.equals(i.genre)), u), q);
        if (k >= 0 && b.equals("artist")) return page(map(filter(lists().get(k), i -> by(i, c)), u), q);
        if (k >= 0 && b.equals("hit-viewed")) {
            for (Item i : items(List.of(q.getOrDefault("keys", "").split(",")))) i.listened++;
            return ok(null);
        }
        if (k >= 0 && b.equals("liked")) {
            if (u == null) return fail(212);
            return page(map(items(k == 0 ? u.playlists.get(0).items : k == 1 ? u.liked : u.videos), u), q);
        }
        if (a.equals("searchs")) return search(b, q.getOrDefault("keyword", "").toLowerCase(), u, q);
        Item i = byId.get(b);
        // A bare /kind/id answers only when the id's kind letter matches the path's first letter,
        // so /videos/<song id> gives 202.
        if (p.length == 2 && i != null && i.kind == a.charAt(0)) return ok(json(i, u, true));
        return fail(202);
    }

    // Routes that need a signed-in user: /users/* and /playlists/rename.
    private Object userRoute(User u, String b, String c, Map<String, String> q) {
        if (u == null) return fail(212);
        Item own = null;
        for (Item p : u.playlists) {
            if (p.id.equals(c.isEmpty() ? q.get("listkey") : c)) own = p;
        }
        List<String> keys = List.of(q.getOrDefault("keys", "").split(","));
        switch (b) {
            case "song":
            case "video":
                return page(map(filter(items(u.uploads), i -> i.kind == b.charAt(0)), u), q);
            case "playlist":
                return page(map(u.playlists, u), q);
            case "video-default":
                return page(map(items(u.videos), u), q);
            case "my-info":
                return ok(cloud(u));
            case "add-playlist":
            case "clone-myplaylist": {
                Item src = byId.get(c);
                if (b.startsWith("clone") && (src == null || src.kind != 'p')) return fail(202);
                Item list = new Item();
                // The counter is shared by all users, so ids run u3-c1, then u1-c2.
                list.id = u.id + "-c" + (++seq);
                list.title = src != null ? src.title : q.get("name");
                list.items = src != null ? new ArrayList<>(src.items)
                        : filter(items(keys), i -> i.kind == 's').stream().map(i -> i.id).collect(Collectors.toList());
                index(list, 'p');
                u.playlists.add(list);
                return done(101, json(list, u, false));
            }
            case "add-song": {
                Item s = byId.get(q.get("songkey"));
                if (own == null || s == null || s.kind != 's') return fail(202);
                if (!own.items.contains(s.id)) own.items.add(s.id);
                return done(101, null);
            }
            case "delete-song":
                if (own == null) return fail(202);
                own.items.removeAll(keys);
                return done(102, null);
            case "delete-playlist":
                if (own == null) return fail(202);
                u.playlists.remove(own);
                byId.remove(own.id);
                return done(102, null);
            case "rename":
                if (own == null) return fail(202);
                own.title = q.get("listname");
                return done(103, null);
            case "add-video": {
                Item v = byId.get(q.get("videokey"));
                if (v == null || v.kind != 'v') return fail(202);
                if (!u.videos.contains(v.id)) u.videos.add(v.id);
                return done(101, null);
            }
            case "delete-video":
                u.videos.removeAll(keys);
                return done(102, null);
            default:
                return fail(202);
        }
    }

    // ------------------------------- Answers ------------------------------- //

    private Map<String, Object> issue(Map<String, String> q) throws Exception {
        // The device id is deviceinfo's first field (R.string.nct_deviceInfo: a JSON object, or "|"-separated)
        String time = q.get("timestamp"), info = q.getOrDefault("deviceinfo", "");
        // A token is issued only when md5 is the MD5 hex of timestamp plus device id. For example,
        // timestamp 1000 and device abc hash the string "1000abc".
        String device = info.startsWith("{") ? JSON.readTree(info).elements().next().asText() : info.split("[|,]")[0];
        if (time == null || !md5(time + device).equals(q.get("md5"))) return fail(201);
        Token t = new Token();
        t.expiry = System.currentTimeMillis() + tokenDuration;
        String id = UUID.randomUUID().toString();
        tokens.put(id, t);
        return ok(m("accessToken", id, "timeExpire", t.expiry, "timeDuration", tokenDuration));
    }

    // A live token, its life renewed by this use (as AuthSession.extendToken assumes); null if unknown or expired.
    private Token token(String id) {
        Token t = id == null ? null : tokens.get(id);
        long now = System.currentTimeMillis();
        if (t == null || t.expiry <= now) return null;
        t.expiry = now + tokenDuration;
        return t;
    }

    private User find(String username) {
        for (User u : cat.users) {
            if (Objects.equals(u.username, username)) return u;
        }
        return null;
    }

    // The Facebook ("fb") or Google ("gp") account, created on first use.
    private User social(String kind, Map<String, String> q) {
        String key = kind + ":" + q.get(kind + "userid");
        for (User u : cat.users) {
            if (key.equals(u.social)) return u;
        }
        User u = new User();
        u.id = "u" + (cat.users.size() + 1);
        u.social = key;
        u.username = q.get(kind + "username");
        u.name = q.get(kind + "fullname");
        u.avatar = q.get(kind + "avatar");
        Item liked = new Item();
        liked.id = u.id + "-liked";
        liked.title = "Liked songs";
        index(liked, 'p');
        u.playlists.add(liked);
        cat.users.add(u);
        return u;
    }

    private Map<String, Object> user(User u) {
        return m("1", u.id, "2", u.username, "3", u.avatar != null ? u.avatar : media("img/" + u.id + ".jpg"),
                "4", "0", "5", "", "6", u.name, "7", cloud(u));
    }

    private Map<String, Object> cloud(User u) {
        List<Item> songs = filter(items(u.uploads), i -> i.kind == 's');
        // Each uploaded song counts 16000 bytes per second, so 180 s gives 2,880,000 bytes, shown
        // as "2.7 MB".
        long bytes = songs.stream().mapToLong(i -> i.duration * 16000L).sum();
        return m("1", u.id, "2", String.format(Locale.US, "%.1f MB", bytes / 1048576.0),
                "4", u.playlists.isEmpty() ? "" : u.playlists.get(0).id, "5", u.id + "-upload", "6", "" + songs.size());
    }

    private Map<String, Object> home(int n, User u) {
        List<Object> show = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            for (Item i : top(lists().get(k), 2)) {
                show.add(m("1", i.title, "2", img(i), "3", KINDS[k].toUpperCase(), "4", i.id, "5", share(i),
                        "6", "" + (show.size() + 1)));
            }
        }
        return m("Showcase", show, "SongHot", map(top(cat.songs, n), u), "VideoHot", map(top(cat.videos, n), u),
                "TopicHot", map(top(cat.topics, n), u), "AlbumHot", map(top(cat.playlists, n), u),
                "Artist", map(top(cat.artists, n), u));
    }

    // A region's chart ranked by listens; Status compares with the catalogue's order (last week's).
    private Map<String, Object> chart(int region, int size, String filter) {
        List<List<String>> lists = cat.charts.get(REGIONS[region]);
        Map<String, Object> o = m();
        List<Item> first = top(items(lists.get(0)), 3);
        for (int i = 0; i < first.size(); i++) o.put("" + (i + 1), first.get(i).title);
        for (int k = 0; k < 3; k++) {
            if (filter != null && !filter.equals(KINDS[k])) continue;
            List<String> ids = lists.get(k);
            List<Object> rows = new ArrayList<>();
            for (Item i : top(items(ids), size)) {
                // Movement compares the catalogue position with the new rank. A song at index 2
                // that is now ranked first (0) has was > now, so it shows "UP".
                int was = ids.indexOf(i.id), now = rows.size();
                rows.add(m("1", i.id, "2", i.title, "3", singers(i), "4", KINDS[k], "5", img(i),
                        "6", was == now ? "NONE" : was > now ? "UP" : "DOWN", "7", "" + i.listened, "8", time(i.duration)));
            }
            o.put("" + (k + 4), rows);
        }
        return o;
    }

    // suggest: SearchObjects of every kind; song/playlist/video: that kind's items.
    private Object search(String type, String word, User u, Map<String, String> q) {
        List<Object> found = new ArrayList<>();
        for (int n = 0; n < 4; n++) {
            String kind = n < 3 ? KINDS[n] : "artist";
            if (!type.equals("suggest") && !type.equals(kind)) continue;
            for (Item i : n < 3 ? lists().get(n) : cat.artists) {
                String singers = n < 3 ? singers(i) : i.title;
                if ((i.title + "\n" + singers).toLowerCase().contains(word)) {
                    found.add(type.equals("suggest") ? m("1", i.id, "2", i.title, "3", singers, "4", kind.toUpperCase())
                            : json(i, u, false));
                }
            }
        }
        return page(found, q);
    }

    private Map<String, Object> json(Item i, User u, boolean full) {
        String likes = "" + cat.users.stream().filter(x -> liked(x, i.id)).count();
        switch (i.kind) {
            case 's':
                return m("1", i.id, "2", i.title, "3", singers(i), "4", likes, "5", "" + i.listened, "6", share(i),
                        "7", media("stream/" + i.id + ".mp3"), "8", img(i), "9", img(i), "10", "" + i.duration,
                        "11", media("down/" + i.id + ".mp3"), "12", media("down/" + i.id + "_320.mp3"),
                        "13", liked(u, i.id) ? "1" : "0", "14", "true");
            case 'p':
                return m("1", i.id, "2", i.title, "3", img(i), "4", img(i), "5", singers(i), "6", likes,
                        "7", "" + i.listened, "8", share(i), "9", full ? map(items(i.items), u) : null,
                        "10", liked(u, i.id), "11", i.desc);
            case 'v':
                return m("1", i.id, "2", i.title, "3", img(i), "4", singers(i), "5", time(i.duration), "6", likes,
                        "7", "" + i.listened, "8", share(i), "9", media("stream/" + i.id + ".mp4"),
                        "10", liked(u, i.id) ? "1" : "0", "11", media("down/" + i.id + ".mp4"), "14", "480p",
                        "15", i.artist, "16", "0");
            case 'a':
                return m("1", i.id, "2", i.title, "3", img(i), "4", "" + filter(cat.songs, x -> by(x, i.id)).size(),
                        "5", "" + filter(cat.playlists, x -> by(x, i.id)).size(),
                        "6", "" + filter(cat.videos, x -> by(x, i.id)).size(), "7", i.desc);
            default:
                return m("1", i.id, "2", i.title, "3", img(i), "4", full ? map(items(i.items), u) : null, "5", share(i));
        }
    }

    // Liked: in the user's liked folder (songs), cloud videos or liked playlists.
    private static boolean liked(User u, String id) {
        return u != null && (u.liked.contains(id) || u.videos.contains(id)
                || !u.playlists.isEmpty() && u.playlists.get(0).items.contains(id));
    }

    private String singers(Item i) {
        if (i.artist != null) return byId.get(i.artist).title;
        return items(i.items).stream().map(this::singers).distinct().limit(3).collect(Collectors.joining(", "));
    }

    // The item is the artist's, or holds a song of the artist.
    private boolean by(Item i, String artist) {
        return artist.equals(i.artist) || items(i.items).stream().anyMatch(s -> artist.equals(s.artist));
    }

    private String key(Item s) throws Exception {
        return md5("lyric" + s.id).substring(0, 16);
    }

    // The song's lyric as LRC, its lines spread over the song, encrypted with key(s).
    private String lrc(Item s) throws Exception {
        StringBuilder text = new StringBuilder();
        String[] lines = s.lyric.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // Line i is timed at duration*(i+1)/(lines+1) seconds. A 200 s song with 3 lines gets
            // 50, 100 and 150, written as [00:50.00], [01:40.00] and [02:30.00].
            int sec = s.duration * (i + 1) / (lines.length + 1);
            text.append(String.format(Locale.US, "[%02d:%02d.00]%s\n", sec / 60, sec % 60, lines[i]));
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The AES key is the 16-byte MD5 of key(s), which the client receives in songs/lyric field
        // 4.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key(s).getBytes(UTF_8)), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toString().getBytes(UTF_8)));
    }

    // ------------------------------- Utils ------------------------------- //

    private void index(Item i, char kind) {
        i.kind = kind;
        byId.put(i.id, i);
    }

    private List<List<Item>> lists() {
        return List.of(cat.songs, cat.playlists, cat.videos);
    }

    private List<Item> items(List<String> ids) {
        return filter(ids.stream().map(byId::get).collect(Collectors.toList()), Objects::nonNull);
    }

    private static List<Item> filter(List<Item> items, Predicate<Item> test) {
        return items.stream().filter(test).collect(Collectors.toList());
    }

    private static List<Item> top(List<Item> items, int n) {
        return items.stream().sorted(Comparator.comparingLong(i -> -i.listened)).limit(n).collect(Collectors.toList());
    }

    private List<Object> map(List<Item> items, User u) {
        return items.stream().map(i -> json(i, u, false)).collect(Collectors.toList());
    }

    private String media(String path) {
        return root + "/media/" + path;
    }

    private String img(Item i) {
        return media("img/" + i.id + ".jpg");
    }

    private String share(Item i) {
        return media("share/" + i.id + ".html");
    }

    private static String time(int sec) {
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }

    private static int num(Map<String, String> q, String key, int def) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, Object> ok(Object data) {
        return done(0, data);
    }

    private static Map<String, Object> done(int msg, Object data) {
        return m("code", 0, "msg", "" + msg, "data", data);
    }

    private static Map<String, Object> fail(int code) {
        return m("code", code, "msg", MESSAGES.get(code));
    }

    // One page (pageindex from 1, pagesize; all without pagesize) of a list answer; 224 when empty.
    private static Map<String, Object> page(List<?> all, Map<String, String> q) {
        // With 25 items, pagesize 10 and pageindex 3, from is 20, the answer holds items 20 to 24,
        // and loadmore is false. With no pagesize, an empty list has size 0 and gives 224.
        int size = num(q, "pagesize", all.size()), from = (num(q, "pageindex", 1) - 1) * size;
        if (size <= 0 || from >= all.size()) return fail(224);
        Map<String, Object> o = ok(all.subList(from, Math.min(all.size(), from + size)));
        o.put("loadmore", from + size < all.size());
        return o;
    }
}
