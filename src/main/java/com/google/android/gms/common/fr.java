/*
 * Subclass of fj that passes its constructor bytes to fj and whose b() calls k.a again on each
 * use.
 */
package com.google.android.gms.common;

final class fr extends fj {
    fr(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
