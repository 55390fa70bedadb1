// Stand-in for a Google Play Services internal (certificate bytes holder): not the real library.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class k {
    k(byte[] bytes) {
    }

    static byte[] a(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
