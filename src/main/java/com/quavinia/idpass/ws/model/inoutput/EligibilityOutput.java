/*
 * Gson response for an eligibility check, with two Boolean flags and two lists: suggestions and
 * available vehicles. Both lists start empty. writeToParcel writes flags then lists, and the
 * Parcel constructor reads them back in that order into newly built lists.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.EligibilitySuggestion;
import com.quavinia.idpass.ws.model.EligibilityVehiculesDipso;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

public class EligibilityOutput extends Response implements Parcelable {

  @SerializedName("immediateDeparture")
  private Boolean immediateDeparture = null;

  /**
   * A Boolean, so an absent answer stays null; callers that unbox it need a null check.
   */
  @SerializedName("eligible")
  private Boolean eligible = null;

  @SerializedName("suggestions")
  private List<EligibilitySuggestion> suggestions = new ArrayList<>();

  /**
   * The key string must match the server's spelling exactly for Gson to fill this list.
   */
  @SerializedName("vehiculesDispos")
  private List<EligibilityVehiculesDipso> vehiculesDispos = new ArrayList<>();

  public Boolean getImmediateDeparture() {
    return immediateDeparture;
  }

  public void setImmediateDeparture(Boolean immediateDeparture) {
    this.immediateDeparture = immediateDeparture;
  }

  public Boolean getEligible() {
    return eligible;
  }

  public void setEligible(Boolean eligible) {
    this.eligible = eligible;
  }

  public List<EligibilitySuggestion> getSuggestions() {
    return suggestions;
  }

  public void setSuggestions(List<EligibilitySuggestion> suggestions) {
    this.suggestions = suggestions;
  }

  public List<EligibilityVehiculesDipso> getVehiculesDispos() {
    return vehiculesDispos;
  }

  public void setVehiculesDispos(List<EligibilityVehiculesDipso> vehiculesDispos) {
    this.vehiculesDispos = vehiculesDispos;
  }

    public EligibilityOutput() {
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
        dest.writeValue(this.getImmediateDeparture());
        dest.writeValue(this.getEligible());
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can write.
        dest.writeList(this.getSuggestions());
        dest.writeList(this.getVehiculesDispos());
    }

    protected EligibilityOutput(Parcel in) {
        this.setImmediateDeparture((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // readList fills the supplied list, and the element class loader lets Parcel find each
        // element's class.
        ArrayList<EligibilitySuggestion> suggestions = new ArrayList<>();
        in.readList(suggestions, EligibilitySuggestion.class.getClassLoader());
        this.setSuggestions(suggestions);
        // Built the same way as suggestions, in the order the lists were written.
        ArrayList<EligibilityVehiculesDipso> vehiculesDispos = new ArrayList<>();
        in.readList(vehiculesDispos, EligibilityVehiculesDipso.class.getClassLoader());
        this.setVehiculesDispos(vehiculesDispos);
    }

    public static final Parcelable.Creator<EligibilityOutput> CREATOR = new Parcelable.Creator<EligibilityOutput>() {
        @Override
        public EligibilityOutput createFromParcel(Parcel source) {
            return new EligibilityOutput(source);
        }

        @Override
        public EligibilityOutput[] newArray(int size) {
            return new EligibilityOutput[size];
        }
    };
}
