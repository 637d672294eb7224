/*
 * Gson serializer and deserializer for String values, registered by
 * EncryptConverterFactory.createDefault.
 */
package com.elneza.lovers.network.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonStringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        if(src==null){
            // When handed null, writes an empty JSON string instead of a JSON null.
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src);
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans come back as their text, for example 12 as "12". An object or array
        // throws IllegalStateException.
        return json.getAsJsonPrimitive().getAsString();
    }
}
