/*
 * Small replacement for the private com.tomtaw.model library (not served by any registry):
 * the session holder the auth header interceptor reads.
 */
package com.tomtaw.model.base;

public interface IServer {
    String getToken();

    void setToken(String token);

    String getAccountUuid();

    void setAccountUuid(String accountUuid);
}
