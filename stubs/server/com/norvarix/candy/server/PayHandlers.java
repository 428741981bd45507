/*
 * Handlers of the backend replacement (CandyServer) for the Pay paths that the app's jobs call.
 */
package com.norvarix.candy.server;

final class PayHandlers {

    private PayHandlers() {
    }

    static void register(CandyServer server) {
    }
}
