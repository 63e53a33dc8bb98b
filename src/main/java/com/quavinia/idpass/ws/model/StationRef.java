package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.utils.meeting.MeetingProvider;
import com.quavinia.idpass.ws.model.base.StationRef2;

/**
 * Station reference that can provide a meeting. It adds a train number held only in this class and
 * parcelled last.
 */
public class StationRef extends StationRef2 implements Parcelable, MeetingProvider {

    String trainNumber = null;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String _trainNumber) {
        trainNumber = _trainNumber;
    }

    public StationRef() {
    }

    protected StationRef(Parcel _in) {
        setAddress((Address) _in.readParcelable(Address.class.getClassLoader()));
        setName(_in.readString());
        setLocation((Location) _in.readParcelable(Location.class.getClassLoader()));
        setId(_in.readString());
        setAvailabilityStatus((Integer) _in.readValue(Integer.class.getClassLoader()));
        setType(_in.readString());
        setServiceIdcab((Boolean) _in.readValue(Boolean.class.getClassLoader()));
        setTechID(_in.readString());
        trainNumber = _in.readString();
    }

    public static final Creator<StationRef> CREATOR = new Creator<StationRef>() {
        @Override
        public StationRef createFromParcel(Parcel _in) {
            return new StationRef(_in);
        }

        @Override
        public StationRef[] newArray(int _size) {
            return new StationRef[_size];
        }
    };

    /**
     * Builds a station from one end of a reservation. An arrival also keeps the train number. The
     * type is always "TRAIN".
     */
    public StationRef(TimelineReservation _voyage, boolean _isDeparture){

        // Selon sens de déplacement, présentation différente
        TravelInformation infoGare;
        if (_isDeparture) {
            infoGare = _voyage.getDeparture();
        } else {
            infoGare = _voyage.getArrival();
        }

        // Composition de la station
        this.setName(infoGare.getLabel());
        this.setId(infoGare.getCodeRR());
        this.setLocation(infoGare.getLocation());
        if (!_isDeparture){
            // Conserve le dernier segment du numéro de train
            String[] tmpStr = _voyage.getTrainNumber().split("/");
            this.setTrainNumber(tmpStr[tmpStr.length - 1]);
        }
        this.setType("TRAIN");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flags) {
        _parcel.writeParcelable(this.getAddress(), _flags);
        _parcel.writeString(this.getName());
        _parcel.writeParcelable(this.getLocation(), _flags);
        _parcel.writeString(this.getId());
        _parcel.writeValue(this.getAvailabilityStatus());
        _parcel.writeString(this.getType());
        // writeValue keeps a null Boolean as null.
        _parcel.writeValue(this.getServiceIdcab());
        _parcel.writeString(this.getTechID());
        // The train number goes last, and the parcel constructor reads it last.
        _parcel.writeString(trainNumber);
    }

    public boolean isTrain() {
        // The match is case-sensitive. A null type gives false.
        if ("TRAIN".equals(getType()))
            return true;
        return false;
    }

    public boolean isAirport(){
        if ("AIRPORT".equals(this.getType()))
            return true;
        return false;
    }

    @Override
    public MeetingInformations getMeetingInformations() {
        // Each call builds a new meeting stamped with the current time.
        return new MeetingInformations(this);
    }

}
