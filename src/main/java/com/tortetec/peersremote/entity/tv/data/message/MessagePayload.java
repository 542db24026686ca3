/*
 * Empty base that every payload extends, bounding Message's type parameter.
 */
package com.tortetec.peersremote.entity.tv.data.message;

public class MessagePayload {}
