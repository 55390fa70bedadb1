package com.google.android.gms.plus.a.a;

// Stand-in for Google Play Services' Person (plus.a.a.a), not the real library: tests build one
// and hand it to plus.d.setTestPerson.
public final class a {
    private final String displayName;
    private final String id;
    private final Image image;

    public a(String displayName, String id, String imageUrl) {
        this.displayName = displayName;
        this.id = id;
        this.image = new Image(imageUrl);
    }

    public final String e() {
        return displayName;
    }

    public final String f() {
        return id;
    }

    public final Image g() {
        return image;
    }

    public static final class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public final String e() {
            return url;
        }
    }
}
