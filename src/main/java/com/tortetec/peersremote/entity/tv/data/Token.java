/*
 * Immutable pairing of a token string with an integer contractor value, both fixed at
 * construction.
 */
package com.tortetec.peersremote.entity.tv.data;

public class Token {
    public final String token;
    public final int contractor;

    public Token(String token, int contractor) {
        this.token = token;
        this.contractor = contractor;
    }
}
