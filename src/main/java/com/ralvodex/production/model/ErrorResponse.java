/*
 * Immutable pair set once by the constructor; toString joins them, so tag "login" with message
 * "timeout" prints "login: timeout", and a null part prints as "null".
 */
package com.ralvodex.production.model;

/**
 * A request that got no usable reply: its tag and what went wrong.
 */
public class ErrorResponse {
    private final String tag;
    private final String message;

    public ErrorResponse(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        return tag + ": " + message;
    }
}
