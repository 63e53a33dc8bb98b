package com.quavinia.idpass.utils;

import android.content.Context;
import android.content.Intent;

import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.TimelineTravel;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class TimelineHelper {
    public static boolean isWithinImminentWindow(DateTime travelStartDate) {
        // True for any start before now plus 35 minutes, including starts already past.
        return travelStartDate.isBefore(DateTime.now().plusMinutes(35));
    }

    /**
     * Geocodes the place of the first travel whose first reservation has a reference and an
     * address. Each travel needs at least one reservation, or get(0) throws.
     */
    public static Location getFirstLocation(Context context, TimelineOutput output) {
        if (output != null) {
            for (TimelineTravel timelineTravel : output.getTravels()) {
                if (timelineTravel.getReservations().get(0).getRefOrderDV() != null) {
                    if (timelineTravel.getReservations().get(0).getDeparture().getLabel() != null) {
                        return GeocoderUtils.getLocation(context, timelineTravel.getReservations().get(0).getDeparture().getLabel());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Acts only when the intent carries LAUNCH_IMMINENT_ORDER set to true; data must then be
     * non-null.
     */
    public static TimelineReservation getImminentReservation(Intent intent, TimelineOutput data) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("LAUNCH_IMMINENT_ORDER", false)) {
            List<TimelineTravel> travels = new ArrayList<>(data.getTravels());
            // Sorts a copy so the output's own list keeps its order; the first travel in
            // TimelineTravel's ordering that qualifies wins.
            Collections.sort(travels);
            for (TimelineTravel travel : travels) {
                boolean imminentReservation = false;
                TimelineReservation selectedReservation = null;
                for (TimelineReservation reservation : travel.getReservations()) {
                    // The travel date must lie strictly between now and now plus two days; within
                    // it, the first reservation with both an order reference and a type is picked.
                    if (travel.getDate().isBefore(DateTime.now().plusDays(2))
                            && travel.getDate().isAfter(DateTime.now())
                            && reservation.getRefOrder() != null
                            && reservation.getType() != null) {
                        imminentReservation = true;
                        selectedReservation = reservation;
                        break;
                    }
                }

                if (imminentReservation) {
                    return selectedReservation;
                }
            }
        }

        return null;
    }

    /**
     * Flattens all reservations, then passes each unsynced one having an order reference and a
     * travel-file reference to copyTo with its first paired reservation. The returned list holds the same
     * objects as the output.
     */
    public static List<TimelineReservation> linkRelatedReservations(TimelineOutput timelineOutput) {
        //Load all reservations as a single list
        List<TimelineReservation> reservations = new ArrayList<>();
        for (TimelineTravel travel : new ArrayList<>(timelineOutput.getTravels())) {
            reservations.addAll(travel.getReservations());
        }

        //For each reservation not yet synced, link it with the first paired reservation
        for (TimelineReservation tr : reservations) {
            if (tr.getRefOrder() != null && tr.getRefOrderDV() != null && !tr.getSynced()) {
                for (TimelineReservation pairedReservation : reservations) {
                    if (isPairedReservation(tr, pairedReservation)) {
                        tr.copyTo(pairedReservation);
                        break;
                    }
                }
            }
        }

        return reservations;
    }

    private static boolean isPairedReservation(TimelineReservation reservation1, TimelineReservation reservation2) {
        // Paired means same reference and opposite return flags, so a reservation never pairs with
        // itself. A null reference on the second side never matches.
        return reservation1.getRefOrderDV().equals(reservation2.getRefOrderDV()) &&
                ((reservation1.isReturn() && !reservation2.isReturn()) ||
                        (!reservation1.isReturn() && reservation2.isReturn()));
    }
}
