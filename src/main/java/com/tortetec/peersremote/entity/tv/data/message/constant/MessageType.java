package com.tortetec.peersremote.entity.tv.data.message.constant;

/**
 * <p>
 * {@code MessageType} interpretation of message type of {@code Message}
 * </p>
 */
public class MessageType {

    /**
     * Request from the client to establish connection to the TV device.
     */
    public static final int CONNECT     = 1;

    /**
     * Command sent from the client.
     */
    public static final int COMMAND     = 2;

    /**
     * Result, a response to a client request.
     */
    public static final int RESULT      = 3;

    /**
     * Event notification about status changes on the device.
     */
    public static final int EVENT     = 4;

    /**
     * Message notifying that the connection is still alive.
     */
    public static final int HEARTBEAT     = 5;

    /**
     * Only 1 to 5 are accepted. Zero, negatives and any other value return false. A new type
     * constant must also be added here, or it is rejected.
     */
    public static boolean isValidType(int type) {
        return type == CONNECT ||
                type == COMMAND ||
                type == RESULT  ||
                type == EVENT   ||
                type == HEARTBEAT;
    }
}
