package com.tortetec.peersremote.entity.tv.mapper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tortetec.peersremote.entity.tv.data.message.constant.MessageType;

/**
 * Reads single fields of a frame before it is mapped to a class. Each method throws when the frame
 * is not JSON or lacks the field.
 */
public class JsonMessageUtil {

    public static Integer extractType(String json) {
        int type = object(json).get("type").getAsInt();
        if (!MessageType.isValidType(type)) {
            throw new JsonParseException("Unknown message type " + type);
        }
        return type;
    }

    public static Long extractRequestId(String json) {
        return object(json).get("requestId").getAsLong();
    }

    /**
     * The event name sits in the payload, e.g. {"payload":{"event":"dialog.shown",...}}.
     */
    public static String extractEvent(String json) {
        return object(json).getAsJsonObject("payload").get("event").getAsString();
    }

    private static JsonObject object(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }
}
