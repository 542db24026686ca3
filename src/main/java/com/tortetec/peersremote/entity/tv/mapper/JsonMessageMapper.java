package com.tortetec.peersremote.entity.tv.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tortetec.peersremote.entity.tv.data.message.Message;

/**
 * Turns one JSON frame into the message class the caller expects, and a message into its frame.
 */
public class JsonMessageMapper {
    private final Gson gson;

    public JsonMessageMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * Throws JsonParseException when the frame is not a JSON object of that shape.
     */
    public Message map(String json, Class cls) {
        Message message = (Message) gson.fromJson(json, cls);
        if (message == null || message.payload == null) {
            throw new JsonParseException("No message in frame");
        }
        return message;
    }

    public String reverseMap(Message message) {
        return gson.toJson(message);
    }
}
