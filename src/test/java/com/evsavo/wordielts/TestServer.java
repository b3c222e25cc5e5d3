package com.evsavo.wordielts;

import server.Server;

/**
 * Starts the backend stand-in (stubs/server) once per JVM on the port that the JVM's HTTP proxy
 * points at, so the app's requests reach it. Tests read its state through the instance.
 */
public final class TestServer {

    public static final int PORT = Integer.getInteger("http.proxyPort", 18089);

    private TestServer() {
    }

    /** The running server (started on first use). */
    public static Server get() {
        return Server.start(PORT);
    }

    /** The last verification code the server made for this phone, or null. */
    public static String code(String phone) {
        return get().code(phone);
    }
}
