/*
 * Holds an address result with its types, id, label and a Location, and carries it between Android
 * components as a Parcelable. The parcel writes types, id, label and location in that order, and
 * the protected constructor, reached through CREATOR, reads them back the same way. As a
 * MeetingProvider, it wraps itself in a new MeetingInformations on each request. toString prints
 * types, id and label but not location.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.utils.meeting.MeetingProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Address that also serves as a MeetingProvider. location, the one field without a @SerializedName,
 * is parcelled with the other fields.
 *
 * types starts as an empty list, so getTypes on a new instance returns an empty list, not null,
 * until setTypes is called.
 */
public class GoogleAddress implements Parcelable, MeetingProvider {

    private Location location = null;

  @SerializedName("types")
  private List<String> types = new ArrayList<String>();

  @SerializedName("id")
  private String id = null;

  @SerializedName("label")
  private String label = null;


  public List<String> getTypes() {
    return types;
  }

  public void setTypes(List<String> types) {
    // Stores the given list reference as is, so passing null here replaces the empty default.
    this.types = types;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is the class name.
    sb.append("class GoogleAddress {\n");

    sb.append("    types: ").append(indentValue(types)).append("\n");
    sb.append("    id: ").append(indentValue(id)).append("\n");
    sb.append("    label: ").append(indentValue(label)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList and createStringArrayList work as a pair. The list is rebuilt as a new
        // ArrayList that replaces the default empty one, and a null list comes back as null.
        dest.writeStringList(getTypes());
        dest.writeString(getId());
        dest.writeString(getLabel());
        // location goes last as a nested Parcelable, and null is read back as null.
        dest.writeParcelable(getLocation(), flags);
    }

    public static final Parcelable.Creator<GoogleAddress> CREATOR = new Parcelable.Creator<GoogleAddress>() {
        @Override
        public GoogleAddress createFromParcel(Parcel in) {
            return new GoogleAddress(in);
        }

        @Override
        public GoogleAddress[] newArray(int size) {
            return new GoogleAddress[size];
        }
    };

    protected GoogleAddress(Parcel in) {
        setTypes(in.createStringArrayList());
        setId(in.readString());
        setLabel(in.readString());
        // Location's class loader lets readParcelable find Location.CREATOR.
        setLocation(in.readParcelable(Location.class.getClassLoader()));
    }

    public GoogleAddress() {
        super();
    }

    /**
     * MeetingProvider
     */
    @Override
    public MeetingInformations getMeetingInformations() {
        // Builds a new MeetingInformations from this address on every call, so callers do not
        // share one instance.
        return new MeetingInformations(this);
    }
}
