package com.cyrarex.tablet;

public class LoadJNI {
    static {
        // Runs on first use of LoadJNI; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("nctjni");
    }

    // Implemented in the nctjni native library.
    public static native String getMd5(String inputStr, String token);
}
