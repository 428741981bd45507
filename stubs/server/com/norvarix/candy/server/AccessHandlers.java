/*
 * Handlers of the backend replacement (CandyServer) for the paid-access and verification paths (unlocks, albums, certifications) that the app's jobs call.
 */
package com.norvarix.candy.server;

final class AccessHandlers {

    private AccessHandlers() {
    }

    static void register(CandyServer server) {
    }
}
