/*
 * Carries the timeline output together with a default location, a reservation list and one
 * imminent reservation. All four are set once in the constructor and exposed only through getters.
 * The list is stored as given, so later changes made through the caller's reference show here.
 */
package com.quavinia.idpass.model.home;

import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import java.util.List;

public class HomeDataHolder {

    private final Location defaultLocation;
    private final List<TimelineReservation> reservations;
    private final TimelineOutput output;
    private TimelineReservation imminentReservation;

    /**
     * Takes the output first, unlike the field order, so positional callers must match this
     * signature.
     */
    public HomeDataHolder(TimelineOutput output, Location defaultLocation, List<TimelineReservation> reservations, TimelineReservation imminentReservation) {
        this.defaultLocation = defaultLocation;
        this.reservations = reservations;
        this.imminentReservation = imminentReservation;
        this.output = output;
    }

    public Location getDefaultLocation() {
        return defaultLocation;
    }

    public List<TimelineReservation> getReservations() {
        return reservations;
    }

    public TimelineOutput getOutput() {
        return output;
    }

    public TimelineReservation getImminentReservation() {
        return imminentReservation;
    }
}
