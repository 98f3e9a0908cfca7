/*
 * Gson type adapter for the server's date text. The offset is literal text in the pattern, so it
 * is written as is and ignored when reading: the text is read and written in the device's default
 * time zone. On a device set to UTC, 2024-01-02T10:00:00+08:00 reads as 10:00 UTC.
 */
package com.android.common.http;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes server dates such as 2024-03-05T08:30:00+08:00; null and an empty string read
 * as null.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {
	private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.CHINA);

	@Override
	public void write(JsonWriter out, Date value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}
		// SimpleDateFormat keeps state while working and is not thread-safe; the one instance
		// serves every call, so each use holds its lock.
		synchronized (mFormat) {
			out.value(mFormat.format(value));
		}
	}

	@Override
	public Date read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		String json = in.nextString();
		if (json.length() == 0) {
			return null;
		}
		try {
			synchronized (mFormat) {
				return mFormat.parse(json);
			}
		} catch (ParseException e) {
			// Unparseable text surfaces as Gson's syntax error, carrying the text as its message.
			throw new JsonSyntaxException(json, e);
		}
	}
}
