/*
 * Retrofit response converter that reads the whole body as text, tries Gson on it, and returns the
 * raw text when Gson rejects it.
 */
package com.quavinia.idpass.ws;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class JsonBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    JsonBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T parseBody(ResponseBody value) throws IOException {
        // Reads the entire body into memory and consumes it, so the body cannot be read again
        // afterwards.
        String json = value.string();

        // Falls back to the raw body when it cannot be parsed as JSON
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // The cast only holds because ResponseConverterFactory builds this converter for
            // String.class alone. A JSON object body cannot be read as a String, so its raw text
            // is returned instead.
            return (T) json;
        }
    }
}
