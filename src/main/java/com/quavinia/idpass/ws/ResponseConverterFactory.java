/*
 * Retrofit converter factory built around a Gson instance. It sends String response types to
 * JsonBodyConverter and hands every other response type, and every request body, to the standard
 * Gson converter built from the same Gson.
 */
package com.quavinia.idpass.ws;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ResponseConverterFactory extends Converter.Factory {
    public static ResponseConverterFactory wrap(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private final GsonConverterFactory delegate;
    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        // The Gson instance is required, because both the delegate and the String converter depend
        // on it.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.delegate = GsonConverterFactory.create(this.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String class matches here; generic or other types fall through to the
        // delegate.
        if (type.equals(String.class)) {
            return new JsonBodyConverter<>(gson, type);
        }
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies are always serialized by the Gson delegate.
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
