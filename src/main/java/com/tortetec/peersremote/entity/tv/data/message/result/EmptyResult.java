/*
 * Answers the given request id with a bare ResultPayload marked "completed", carrying no data
 * beyond that status.
 */
package com.tortetec.peersremote.entity.tv.data.message.result;

import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.ResultPayload;

public class EmptyResult extends Result<ResultPayload> {

    public EmptyResult(long requestId) {
        super(requestId, new ResultPayload("completed"));
    }
}
