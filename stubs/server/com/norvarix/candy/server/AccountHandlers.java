/*
 * Handlers of the backend replacement (CandyServer) for the account paths (sign-in, profile, config, uploads, messages) that the app's jobs call.
 */
package com.norvarix.candy.server;

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(CandyServer server) {
    }
}
