/*
 * Gson adapter that reads a JSON value as an Integer, mapping null, booleans and unparseable
 * strings to 0 and parsing trimmed numeric strings.
 */
package com.android.common.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0;
        }

        if (reader.peek() == JsonToken.STRING) {
            String text = reader.nextString();
            try {
                // parseInt accepts no fraction or out-of-range value, so a quoted "2.5" or
                // "2147483648" becomes 0 here.
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        if (reader.peek() == JsonToken.BOOLEAN) {
            reader.nextBoolean();
            return 0;
        }

        // A bare JSON number that can't be held exactly as an int, such as 2.5, makes nextInt
        // throw NumberFormatException, unlike the quoted case above.
        return reader.nextInt();
    }

    @Override
    public void write(JsonWriter writer, Integer value) throws IOException {

    }
}
