/*
 * Empty payload carried by a heartbeat message; it adds no fields.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class HeartbeatPayload extends MessagePayload {}
