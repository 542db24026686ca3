/*
 * Empty payload carried by a connect message; it adds no fields.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class ConnectPayload extends MessagePayload {}
