/*
 * Base for outgoing commands, where every subclass gets message type 2 and a newly generated
 * request id.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class Command<PayloadT extends CommandPayload> extends Message<PayloadT> {
    public Command(PayloadT payload) {
        super(2, payload);
    }
}
