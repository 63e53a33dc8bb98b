/*
 * Gson adapter for Joda DateTime values. Writing emits an ISO-8601 date-time string with
 * milliseconds and offset, or JSON null. Reading accepts JSON null, epoch-millisecond text or an
 * ISO string.
 */
package com.quavinia.idpass.ws;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeAdapter extends TypeAdapter {

    private final DateTimeFormatter formatter;

    public DateTimeAdapter() {
        formatter = ISODateTimeFormat.dateTime();

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readDateTime(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Any value that is not a DateTime fails here with ClassCastException, so register this
        // adapter only for DateTime.
        writeDateTime(writer, (DateTime) value);
    }

    public void writeDateTime(JsonWriter out, DateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString = formatter.print(value);
            out.value(dateFormatAsString);
        }
    }

    public DateTime readDateTime(JsonReader in) throws IOException {
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            default:
                // nextString also returns numeric tokens as text, so both 1000 and "1000" reach
                // the parse below.
                String string = in.nextString();
                // Accept both epoch milliseconds and ISO formatted dates
                try {
                    Long value = Long.valueOf(string);
                    // For example, "1000" becomes the instant one second after the epoch.
                    return new DateTime(value);
                } catch (NumberFormatException e) {
                    // Text that is not a whole number, such as an ISO date or "1.5E3", is handed
                    // to the DateTime constructor, which throws on formats it cannot read.
                    return new DateTime(string);
                }
        }
    }
}
