/*
 * Builds a reply marked "failed" for a request id, with an optional reason text and numeric error
 * code. The shorter constructors chain down to the three-argument one, filling in an empty reason
 * and -1.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class FailedResult extends Result<FailedResult.Payload> {

    /**
     * Chains through the two-argument form, so FailedResult(7) ends as reason "" and errorCode -1.
     */
    public FailedResult(long requestId) {
        this(requestId, "");
    }

    public FailedResult(long requestId, String reason) {
        this(requestId, reason, -1);
    }

    public FailedResult(long requestId, String reason, int errorCode) {
        super(requestId, new Payload(reason, errorCode));
    }

    public static class Payload extends ResultPayload {

        public final String reason;

        public final int errorCode;

        /**
         * Gives the same defaults as the shortest outer constructor: empty reason and errorCode
         * -1.
         */
        public Payload() {
            this("", -1);
        }

        public Payload(String reason, int errorCode) {
            // Unlike the other payloads in this package, this one passes "failed" rather than
            // "completed" as its status.
            super("failed");

            this.reason = reason;
            this.errorCode = errorCode;
        }
    }
}
