/*
 * Handlers of the backend replacement (CandyServer) for the Social paths that the app's jobs call.
 */
package com.norvarix.candy.server;

final class SocialHandlers {

    private SocialHandlers() {
    }

    static void register(CandyServer server) {
    }
}
