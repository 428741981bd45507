package com.norvarix.candy.diary;

import com.norvarix.candy.server.CandyServer;

/** The app's backend replacement, started once on the address of the candy.server setting. */
public final class Backend {

    private static CandyServer server;

    private Backend() {
    }

    public static synchronized CandyServer get() {
        if (server == null) {
            try {
                server = CandyServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
