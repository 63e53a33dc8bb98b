package com.quavinia.idpass.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavinia.idpass.ws.DateTimeAdapter;
import com.quavinia.idpass.ws.LocalDateAdapter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Supplies the Gson the model handlers store their models with. It reads and writes the joda time
 * fields the same way as the web service client, so a stored model comes back as it was received.
 */
public class GsonModule {

    Gson provideGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .create();
    }
}
