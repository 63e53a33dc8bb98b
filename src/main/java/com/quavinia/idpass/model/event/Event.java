/*
 * Holds one calendar event exactly as the constructor got it; every field is final, so an instance
 * never changes after it is built.
 */
package com.quavinia.idpass.model.event;

import org.joda.time.DateTime;

/**
 * An event read from the device calendar.
 */
public class Event {

    private final long id;
    private final String title;
    private final String description;
    /**
     * Stored as given; nothing checks that the end comes after the start.
     */
    private final DateTime startDate;
    private final DateTime endDate;

    public Event(long id, String title, String description, DateTime startDate, DateTime endDate) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public DateTime getStartDate() {
        return startDate;
    }
}
