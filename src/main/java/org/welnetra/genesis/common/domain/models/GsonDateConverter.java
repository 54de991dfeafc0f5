package org.welnetra.genesis.common.domain.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Gson adapter for Date. Dates are written as epoch milliseconds, so a round trip keeps the exact
 * instant, whatever the device locale. Reading accepts epoch milliseconds, as a number or a
 * numeric string, or an ISO-8601 text such as "2024-05-01T10:15:30.000+00:00".
 */
public class GsonDateConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final String value = json.getAsString();
        try {
            // A number may come back as "1.7E12" once a map of the reply is written again
            // (CommonResponse.gets); its long value is the same instant.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                return new Date(json.getAsLong());
            }
            if (value.matches("-?\\d+")) {
                return new Date(Long.parseLong(value));
            }
            return ISO8601Utils.parse(value, new ParsePosition(0));
        } catch (Exception e) {
            throw new JsonParseException("Unparseable date: " + value, e);
        }
    }
}
