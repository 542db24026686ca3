/*
 * Holds the outcome string that Result compares against "completed" and "failed".
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class ResultPayload extends MessagePayload {
    public final String result;

    public ResultPayload(String result) {
        this.result = result;
    }
}
