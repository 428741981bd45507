/*
 * Handlers of the backend replacement (CandyServer) for the Im paths that the app's jobs call.
 */
package com.norvarix.candy.server;

final class ImHandlers {

    private ImHandlers() {
    }

    static void register(CandyServer server) {
    }
}
