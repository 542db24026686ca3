package com.tortetec.peersremote.entity.tv.data.message.constant;

/**
 * <p>
 * {@code ErrorCode} is a collection of error codes which can be met either in requests
 * or in results corresponding to requests.
 * The values are the same as the matching error codes of the HTTP protocol.
 * </p>
 */
public class ErrorCode {

    /**
     * The request has invalid arguments
     */
    public static final int CODE_INVALID_ARGS       = 400;

    /**
     * The client is not registered
     */
    public static final int CODE_NOT_REGISTERED     = 401;

    /**
     * An error occurred on the TV side
     */
    public static final int TV_ERROR                = 500;
}
