/*
 * Subclass of fj that passes its constructor bytes to fj and whose b() returns the result of k.a
 * on a string literal.
 */
package com.google.android.gms.common;

final class fp extends fj {
    fp(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
