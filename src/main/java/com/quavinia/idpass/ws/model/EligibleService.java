/*
 * Pairs a service name with an eligibility flag, mapped by Gson and carried between Android
 * components as a Parcelable. equals and hashCode are computed from the same two fields, so equal
 * objects get equal hashes. The parcel writes service and then eligible, and the protected
 * constructor reads them in that order.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Service name, then eligibility flag. The flag is written with writeValue so that null is kept.
 *
 * equals and hashCode look only at service and eligible, so fields a subclass adds are ignored
 * unless that subclass overrides both.
 */
public class EligibleService implements Parcelable {

  @SerializedName("service")
  private String service = null;

  @SerializedName("eligible")
  private Boolean eligible = null;


  public String getService() {
    return service;
  }

  public void setService(String service) {
    this.service = service;
  }

  public Boolean getEligible() {
    return eligible;
  }

  public void setEligible(Boolean eligible) {
    this.eligible = eligible;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than getClass, so a subclass instance with the same service and eligible
    // compares equal.
    if (!(o instanceof EligibleService)) {
      return false;
    }

    EligibleService _EligibleService = (EligibleService) o;
    return (this.service != null ? this.service.equals(_EligibleService.service) : _EligibleService.service == null) &&
         (this.eligible != null ? this.eligible.equals(_EligibleService.eligible) : _EligibleService.eligible == null);
  }

  @Override
  public int hashCode() {
    int _hash = 0;
        // Each step multiplies the running hash by 31 and adds a field's hash, using 0 for null.
        // Example: service null and eligible TRUE give 31*0+0 = 0, then 31*0+1231 = 1231, since
        // Boolean.TRUE hashes to 1231.
        _hash = 31 * _hash + (service != null ? this.service.hashCode() : 0);
        _hash = 31 * _hash + (eligible != null ? this.eligible.hashCode() : 0);
    return _hash;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header reads SWGEligibleService, not the class name, so a search of logs for "class
    // EligibleService" will not find these dumps.
    sb.append("class SWGEligibleService {\n");

    sb.append("    service: ").append(indentValue(service)).append("\n");
    sb.append("    eligible: ").append(indentValue(eligible)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: "a\nb" becomes "a\n    b", so continuation lines sit under the field label.
    return o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getService());
        dest.writeValue(getEligible());
    }

    public static final Parcelable.Creator<EligibleService> CREATOR = new Parcelable.Creator<EligibleService>() {
        @Override
        public EligibleService createFromParcel(Parcel in) {
            return new EligibleService(in);
        }

        @Override
        public EligibleService[] newArray(int size) {
            return new EligibleService[size];
        }
    };

    protected EligibleService(Parcel in) {
        setService(in.readString());
        // readValue restores the flag as a Boolean or null, matching writeValue.
        setEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public EligibleService() {
        super();
    }
}
