/*
 * Pairs a value with an exception so a stream can carry success or failure as one item.
 */
package com.tortetec.peersremote.entity.tv.dto;

public class DataPack<DataType> {
    public final DataType data;
    public final Exception exception;

    public DataPack(DataType data, Exception exception) {
        this.data = data;
        this.exception = exception;
    }
}
