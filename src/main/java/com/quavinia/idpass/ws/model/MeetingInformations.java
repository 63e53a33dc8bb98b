/*
 * Describes a meeting point held in one of three slots, airport, station or street address, plus a
 * time and the additional-information text inherited from MeetingDetails. Each source constructor
 * fills at most one slot from its source object and stamps the current time. getDisplayName and
 * getLocation read the slots in one fixed precedence, airport then station then address, so the
 * name and location they report come from the same slot. The parcel layout is five values in one
 * order, shared by writeToParcel and the Parcel constructor.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.MeetingDetails;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

import org.joda.time.DateTime;

public class MeetingInformations extends MeetingDetails implements Parcelable {

    public MeetingInformations() {
    }

    /**
     * The type check picks the slot. An AIRPORT ref fills the airport slot and a TRAIN ref fills
     * the station slot. Any other type, including null, leaves all three slots empty and sets only
     * the time. In both branches the ref's id becomes the code and its train number becomes the
     * number.
     */
    public MeetingInformations(StationRef stationRef) {
        if (stationRef.isAirport()) {
            AirportInformation aptInfos = new AirportInformation();
            aptInfos.setLabel(stationRef.getName());
            aptInfos.setLocation(stationRef.getLocation());
            aptInfos.setCode(stationRef.getId());
            aptInfos.setNumber(stationRef.getTrainNumber());
            setAirportInformation(aptInfos);
        } else if (stationRef.isTrain()) {
            StationInformation stationInfos = new StationInformation();
            stationInfos.setLabel(stationRef.getName());
            stationInfos.setLocation(stationRef.getLocation());
            stationInfos.setCode(stationRef.getId());
            stationInfos.setNumber(stationRef.getTrainNumber());
            setStationInformation(stationInfos);
        }
        // The time is the moment of construction, not a time taken from the ref, so two objects
        // built a second apart differ in time.
        setTime(DateTime.now());
    }

    /**
     * The favorite's complete address fills both the label and the complete address, and its
     * favorite name becomes the address name. As a result, getDisplayName shows the full address
     * text.
     */
    public MeetingInformations(FavoriteOutput favoriteAddress) {
        IdcabAddress address = new IdcabAddress();
        address.setLabelAddress(favoriteAddress.getCompleteAddress());
        address.setCompleteAddress(favoriteAddress.getCompleteAddress());
        address.setLocation(favoriteAddress.getLocation());
        address.setName(favoriteAddress.getFavoriteName());
        setAddress(address);
        setTime(DateTime.now());
    }

    /**
     * The Google label is used twice, as label and as complete address, and the Google id is kept
     * as the address id.
     */
    public MeetingInformations(GoogleAddress googleAddress) {
        IdcabAddress address = new IdcabAddress();
        address.setId(googleAddress.getId());
        address.setLabelAddress(googleAddress.getLabel());
        address.setCompleteAddress(googleAddress.getLabel());
        address.setLocation(googleAddress.getLocation());
        setAddress(address);
        setTime(DateTime.now());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getAddress(), flags);
        dest.writeParcelable(getStationInformation(), flags);
        dest.writeString(getAdditionalInformations());
        dest.writeParcelable(getAirportInformation(), flags);
        dest.writeSerializable(getTime());
    }

    /**
     * Reads in write order. Each cast assumes the slot read holds the type written at that
     * position.
     */
    protected MeetingInformations(Parcel in) {
        setAddress((IdcabAddress) in.readParcelable(IdcabAddress.class.getClassLoader()));
        setStationInformation(in.readParcelable(StationInformation.class.getClassLoader()));
        setAdditionalInformations(in.readString());
        setAirportInformation(in.readParcelable(AirportInformation.class.getClassLoader()));
        setTime((DateTime) in.readSerializable());
    }

    public static final Parcelable.Creator<MeetingInformations> CREATOR = new Parcelable.Creator<MeetingInformations>() {
        @Override
        public MeetingInformations createFromParcel(Parcel source) {
            return new MeetingInformations(source);
        }

        @Override
        public MeetingInformations[] newArray(int size) {
            return new MeetingInformations[size];
        }
    };

    /**
     * Returns the city of the address slot, or null when there is no address. The station and
     * airport slots are not consulted.
     */
    public String getStationName() {
        return getAddress() != null ? getAddress().getCity() : null;
    }

    /**
     * The first non-null slot wins: with both airport and address set, the airport label is
     * returned. Returns null when all three slots are null, or when the chosen slot's label is
     * null.
     */
    public String getDisplayName() {
        String displayName = null;

        if (getAirportInformation() != null) {
            displayName = getAirportInformation().getLabel();
        } else if (getStationInformation() != null) {
            displayName = getStationInformation().getLabel();
        } else if (getAddress() != null) {
            displayName = getAddress().getLabelAddress();
        }

        return displayName;
    }

    /**
     * Uses the same precedence as getDisplayName, so a name and location shown together come from
     * the same slot.
     */
    public Location getLocation() {
        Location location = null;

        if (getAirportInformation() != null) {
            location = getAirportInformation().getLocation();
        } else if (getStationInformation() != null) {
            location = getStationInformation().getLocation();
        } else if (getAddress() != null) {
            location = getAddress().getLocation();
        }

        return location;
    }

}
