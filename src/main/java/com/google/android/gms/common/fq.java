/*
 * Holds one shared static array with two k elements, an fr and an fs, each built from k.a output.
 */
package com.google.android.gms.common;

final class fq {
    static final k[] a = new k[] {
            new fr(k.a("")),
            new fs(k.a("")) };
}
