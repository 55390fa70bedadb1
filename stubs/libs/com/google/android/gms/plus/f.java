package com.google.android.gms.plus;

// Stand-in for Google Play Services' PlusOptions (f), not the real library.
public final class f {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public final f a() {
            return new f();
        }
    }
}
