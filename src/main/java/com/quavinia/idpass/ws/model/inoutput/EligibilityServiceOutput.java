/*
 * Gson response holding a list of eligible services, empty until set. Parcel support writes that
 * single list and rebuilds it into a new list on read.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EligibleService;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Format of the response of the service
 */
public class EligibilityServiceOutput extends Response implements Parcelable {

  /**
   * Starts empty so the getter returns a list when the key is missing.
   */
  @SerializedName("eligibleServices")
  private List<EligibleService> eligibleServices = new ArrayList<>();

  public List<EligibleService> getEligibleServices() {
    return eligibleServices;
  }

  public void setEligibleServices(List<EligibleService> eligibleServices) {
    this.eligibleServices = eligibleServices;
  }

    public EligibilityServiceOutput() {
        // Constructor
    }

    /*
    Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each service with writeValue, so each must be a type Parcel supports.
        dest.writeList(this.getEligibleServices());
    }

    protected EligibilityServiceOutput(Parcel in) {
        // The EligibleService class loader lets readList resolve each element's class.
        ArrayList<EligibleService> services = new ArrayList<>();
        in.readList(services, EligibleService.class.getClassLoader());
        this.setEligibleServices(services);
    }

    public static final Parcelable.Creator<EligibilityServiceOutput> CREATOR = new Parcelable.Creator<EligibilityServiceOutput>() {
        @Override
        public EligibilityServiceOutput createFromParcel(Parcel source) {
            return new EligibilityServiceOutput(source);
        }

        @Override
        public EligibilityServiceOutput[] newArray(int size) {
            return new EligibilityServiceOutput[size];
        }
    };

}
