package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.TrainStation2;

public class TrainStation extends TrainStation2 implements Parcelable {

    public TrainStation() {}

    /**
     * Field order must match writeToParcel exactly: code, name, then location.
     */
    protected TrainStation(Parcel in) {
        setCodeRR(in.readString());
        setName(in.readString());
        // The Location class loader lets readParcelable find the concrete class. A null location
        // round-trips as null.
        setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
    }

    public static final Creator<TrainStation> CREATOR = new Creator<TrainStation>() {
        @Override
        public TrainStation createFromParcel(Parcel in) {
            return new TrainStation(in);
        }

        @Override
        public TrainStation[] newArray(int size) {
            return new TrainStation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without also reordering the constructor reads would shift every
        // field after the change.
        dest.writeString(getCodeRR());
        dest.writeString(getName());
        dest.writeParcelable(getLocation(), flags);
    }
}
