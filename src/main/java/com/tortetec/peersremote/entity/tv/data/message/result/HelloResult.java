/*
 * Answers a request id with a payload holding a single greeting string, marked "completed".
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class HelloResult extends Result<HelloResult.Payload> {

    /**
     * The greeting is passed straight into a new Payload, with no null or empty check.
     */
    public HelloResult(long requestId, String greeting) {
        super(requestId, new Payload(greeting));
    }

    public static class Payload extends ResultPayload {

        public final String greeting;

        public Payload(String greeting) {
            super("completed");

            this.greeting = greeting;
        }
    }
}
