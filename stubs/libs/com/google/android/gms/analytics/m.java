package com.google.android.gms.analytics;

// Stand-in for Google Play Services analytics' screen view hit builder (m), not the real library.
import java.util.HashMap;
import java.util.Map;

public class m {
    public final Map<String, String> a() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "screenview");
        return hit;
    }
}
