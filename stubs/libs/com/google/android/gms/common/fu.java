// Stand-in for a Google Play Services internal (certificate data): not the real library.
package com.google.android.gms.common;

final class fu extends fj {
    fu(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
