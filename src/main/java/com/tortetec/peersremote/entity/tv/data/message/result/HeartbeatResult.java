/*
 * Replies to the given request id with a plain ResultPayload marked "completed"; it defines no
 * fields of its own.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class HeartbeatResult extends Result<ResultPayload> {

    public HeartbeatResult(long requestId) {
        super(requestId, new ResultPayload("completed"));
    }
}
