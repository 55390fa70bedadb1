/*
 * Has the same shape as fr: the constructor bytes go to fj, and b() returns k.a output.
 */
package com.google.android.gms.common;

final class fs extends fj {
    fs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
