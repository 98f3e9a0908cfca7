/*
 * Gson adapter that reads a JSON value as a Long, mapping null, booleans and unparseable strings
 * to 0 and parsing trimmed numeric strings.
 */
package com.android.common.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0L;
        }

        if (reader.peek() == JsonToken.STRING) {
            String text = reader.nextString();
            try {
                // parseLong rejects fractions and out-of-range text, so a quoted "1.0" becomes 0
                // here.
                return Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        if (reader.peek() == JsonToken.BOOLEAN) {
            reader.nextBoolean();
            return 0L;
        }

        // A bare number with a fraction, such as 1.5, makes nextLong throw NumberFormatException
        // rather than return 0.
        return reader.nextLong();
    }

    @Override
    public void write(JsonWriter writer, Long aLong) throws IOException {

    }
}
