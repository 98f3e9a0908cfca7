/*
 * Gson adapter that reads a JSON value as a Double without failing on loose input. Null, booleans
 * and strings that don't parse all become 0, while numeric strings are trimmed and parsed.
 */
package com.android.common.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0d;
        }

        // A quoted value such as " 3.5 " is trimmed and gives 3.5, while text such as "abc" lands
        // in the catch and gives 0.
        if (reader.peek() == JsonToken.STRING) {
            String text = reader.nextString();
            try {
                return Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                return 0d;
            }
        }

        if (reader.peek() == JsonToken.BOOLEAN) {
            reader.nextBoolean();
            return 0d;
        }

        // Any other token reaches nextDouble, so an object or array start throws here instead of
        // defaulting to 0.
        return reader.nextDouble();
    }

    @Override
    public void write(JsonWriter writer, Double aDouble) throws IOException {

    }
}
