/*
 * Makes the inherited timeline travel data sortable by date and able to pass through an Android
 * Parcel. compareTo hands off to compareDate, so sorting a list of these orders them by getDate().
 * The Parcel constructor and writeToParcel move two values, the date and then the reservation
 * list, and both sides must keep that order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.SwgTimelineTravel;

import org.joda.time.DateTime;

public class TimelineTravel extends SwgTimelineTravel implements Parcelable, Comparable{

    @Override
    public int compareTo(Object another) {
        // The raw Comparable cast throws ClassCastException if an object of another type is passed
        // in.
        return compareDate((TimelineTravel) another);
    }

    public int compareDate(TimelineTravel timelineTravel) {
        return getDate().compareTo(timelineTravel.getDate());
    }

    public TimelineTravel(){}

    protected TimelineTravel(Parcel in) {
        setDate((DateTime) in.readSerializable());
        setReservations(in.createTypedArrayList(TimelineReservation.CREATOR));
    }

    public static final Creator<TimelineTravel> CREATOR = new Creator<TimelineTravel>() {
        @Override
        public TimelineTravel createFromParcel(Parcel in) {
            return new TimelineTravel(in);
        }

        @Override
        public TimelineTravel[] newArray(int size) {
            return new TimelineTravel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getDate());
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor, which rebuilds
        // each item through TimelineReservation.CREATOR.
        dest.writeTypedList(getReservations());
    }
}
