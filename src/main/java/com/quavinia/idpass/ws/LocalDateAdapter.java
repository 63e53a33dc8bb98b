/*
 * Gson adapter for Joda LocalDate values in ISO-8601 date-only form, such as 2020-01-31, with JSON
 * null mapped both ways. The raw TypeAdapter overrides forward to the typed helpers.
 */
package com.quavinia.idpass.ws;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateAdapter extends TypeAdapter {

    private final DateTimeFormatter formatter;

    public LocalDateAdapter() {
        formatter = ISODateTimeFormat.date();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readLocalDate(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Any value that is not a LocalDate fails here with ClassCastException.
        writeLocalDate(writer, (LocalDate) value);
    }

    public void writeLocalDate(JsonWriter out, LocalDate value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString = formatter.print(value);
            out.value(dateFormatAsString);
        }
    }

    public LocalDate readLocalDate(JsonReader in) throws IOException {
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            default:
                String string = in.nextString();
                // Unlike DateTimeAdapter, there is no epoch-millisecond fallback: text not in
                // yyyy-MM-dd form makes the formatter throw IllegalArgumentException.
                return formatter.parseLocalDate(string);
        }
    }
}
