/*
 * Holds a station's codeRR, name and location, filled by Gson from the JSON keys in the
 * annotations, and lets the object pass through an Android Parcel. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them: codeRR, name, then location. toString
 * prints one field per line and uses indentedString so that a nested multi-line value stays
 * indented under its field name.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainStation implements Parcelable {

  @SerializedName("codeRR")
  private String codeRR = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("location")
  private Location location = null;

  public String getCodeRR() {
    return codeRR;
  }

  public void setCodeRR(String codeRR) {
    this.codeRR = codeRR;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrainStation {\n");

    sb.append("    codeRR: ").append(indentedString(codeRR)).append("\n");
    sb.append("    name: ").append(indentedString(name)).append("\n");
    sb.append("    location: ").append(indentedString(location)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the word null for a null value; otherwise every newline gets four spaces after it, so
   * a value printing as "a\nb" becomes "a\n    b".
   */
  private String indentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public TrainStation() {}

    protected TrainStation(Parcel in) {
        setCodeRR(in.readString());
        setName(in.readString());
        // Location goes through readParcelable with its own class loader, matching the
        // writeParcelable call in writeToParcel.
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
        dest.writeString(getCodeRR());
        dest.writeString(getName());
        dest.writeParcelable(getLocation(), flags);
    }
}
