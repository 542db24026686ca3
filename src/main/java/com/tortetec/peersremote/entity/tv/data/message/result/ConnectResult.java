/*
 * Pairs a request id with a payload that reports an API version string and a list of service
 * names; the payload is always marked with the status "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

import java.util.List;

public class ConnectResult extends Result<ConnectResult.Payload> {

    public ConnectResult(long requestId, Payload payload) {
        super(requestId, payload);
    }

    public static class Payload extends ResultPayload {

        public final String apiVersion;

        public final List<String> services;

        public Payload(String apiVersion, List<String> services) {
            super("completed");

            this.apiVersion = apiVersion;
            // The list is stored exactly as passed, with no null check, so a null services list
            // stays null.
            this.services = services;
        }
    }
}
