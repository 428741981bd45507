/*
 * Handlers of the backend replacement (CandyServer) for the diary paths (square, detail, comments, likes, publishing) that the app's jobs call.
 */
package com.norvarix.candy.server;

final class SocialHandlers {

    private SocialHandlers() {
    }

    static void register(CandyServer server) {
    }
}
