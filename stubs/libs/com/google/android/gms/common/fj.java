// Stand-in for a Google Play Services internal (certificate data base class): not the real library.
package com.google.android.gms.common;

abstract class fj extends k {
    fj(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] b();
}
