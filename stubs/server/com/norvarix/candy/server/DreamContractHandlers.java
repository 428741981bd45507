/*
 * Handlers of the backend replacement (CandyServer) for the shared-dream and partnership-contract paths that the app's jobs call.
 */
package com.norvarix.candy.server;

final class DreamContractHandlers {

    private DreamContractHandlers() {
    }

    static void register(CandyServer server) {
    }
}
