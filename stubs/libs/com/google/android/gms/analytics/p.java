package com.google.android.gms.analytics;

// Stand-in for Google Play Services analytics (the tracker base p), not the real library:
// a(Map) adds the hit, with the tracker's fields, to an in-memory list; nothing is sent.
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p {
    private final Map<String, String> fields = new HashMap<String, String>();
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    p(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public final void a(String screenName) {
        fields.put("&cd", screenName);
    }

    public final void b(String userId) {
        fields.put("&uid", userId);
    }

    public final void c(String appName) {
        fields.put("&an", appName);
    }

    public final void d(String appVersion) {
        fields.put("&av", appVersion);
    }

    public final synchronized void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(fields);
        sent.putAll(hit);
        hits.add(sent);
    }

    public final synchronized List<Map<String, String>> getHits() {
        return new ArrayList<Map<String, String>>(hits);
    }
}
