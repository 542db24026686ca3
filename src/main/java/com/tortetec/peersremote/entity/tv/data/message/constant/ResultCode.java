package com.tortetec.peersremote.entity.tv.data.message.constant;

/**
 * Result codes are lower-case strings, unlike the numeric ErrorCode values.
 */
public class ResultCode {

    /**
     * The operation is completed.
     */
    public static final String COMPLETED = "completed";

    /**
     * The operation was canceled.
     */
    public static final String CANCELED = "canceled";

    /**
     * The operation failed.
     */
    public static final String FAILED = "failed";
}
