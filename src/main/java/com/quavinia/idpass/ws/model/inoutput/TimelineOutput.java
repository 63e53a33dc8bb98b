package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.TimelineTravel;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

public class TimelineOutput extends Response implements Parcelable {

  @SerializedName("travels")
  private List<TimelineTravel> travels = new ArrayList<>();

  public List<TimelineTravel> getTravels() {
    return travels;
  }

  public void setTravels(List<TimelineTravel> travels) {
    this.travels = travels;
  }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeList writes each travel through writeValue, so TimelineTravel must be a type Parcel
        // can write.
        dest.writeList(getTravels());
    }

    /**
     * Default constructor
     */
    public TimelineOutput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     *
     * @param in The parcel to parse.
     */
    protected TimelineOutput(final Parcel in) {
        super();
        final ArrayList<TimelineTravel> ttls = new ArrayList<>();
        // A null travel list is written as length -1, which readList treats as no items. It comes
        // back empty, not null.
        in.readList(ttls, TimelineTravel.class.getClassLoader());
        setTravels(ttls);
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     */
    public static final Creator<TimelineOutput> CREATOR = new Creator<TimelineOutput>() {
        public TimelineOutput createFromParcel(final Parcel in) {
            return new TimelineOutput(in);
        }

        public TimelineOutput[] newArray(final int size) {
            return new TimelineOutput[size];
        }
    };
}
