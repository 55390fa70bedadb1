/*
 * Holds one shared static array with two k elements, an fu and an fv, each built from k.a output.
 */
package com.google.android.gms.common;

final class ft {
    static final k[] a = new k[] {
            new fu(k.a("")),
            new fv(k.a("")) };
}
