/*
 * Handlers of the backend replacement (CandyServer) for the people paths (home list, homepages, follow, block, gifts) that the app's jobs call.
 */
package com.norvarix.candy.server;

final class PeopleHandlers {

    private PeopleHandlers() {
    }

    static void register(CandyServer server) {
    }
}
