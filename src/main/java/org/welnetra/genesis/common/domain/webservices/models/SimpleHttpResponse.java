/*
 * Captures the status, body text and Authorization header of an OkHttp response so they can be
 * read later, after the response itself has been consumed. The copy constructor lets one snapshot
 * be duplicated into another response.
 */
package org.welnetra.genesis.common.domain.webservices.models;

import okhttp3.Response;

public class SimpleHttpResponse {
    protected final String body;
    protected final int status;
    protected final String bearerToken;

    private SimpleHttpResponse() {
        this.body = null;
        this.status = 0;
        this.bearerToken = null;
    }

    public SimpleHttpResponse(Response okHttpResponse) {

        try {
            // Stores the body because it can be read only once. Any failure, including a missing
            // body, is rethrown as IllegalStateException.
            this.body = okHttpResponse.body().string();
            this.status = okHttpResponse.code();
            // Null when the header is absent.
            this.bearerToken = okHttpResponse.header("Authorization");

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        }
    }

    public SimpleHttpResponse(SimpleHttpResponse response) {
        this.body = response.body;
        this.status = response.status;
        this.bearerToken = response.bearerToken;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    public String getBearerToken() {
        return bearerToken;
    }


}
