package com.cyrarex;

import com.cyrarex.stubserver.ApiServer;

import java.io.IOException;

// The API stand-in for the tests of one sandbox; GraphApi reads its address once, so it is started before.
public final class TestServer {
    public static final ApiServer SERVER;

    static {
        try {
            SERVER = ApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
