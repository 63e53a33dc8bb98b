/*
 * A saved place with an id, a name, a location and a full address. It parcels these four values in
 * that order and acts as a MeetingProvider by wrapping itself in MeetingInformations.
 * localizeLabel swaps two fixed stored names for localized string resources.
 */
package com.quavinia.idpass.ws.model.inoutput;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.meeting.MeetingProvider;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.MeetingInformations;

public class FavoriteOutput implements Parcelable, MeetingProvider {

  @SerializedName("idFavorite")
  private String idFavorite = null;

  @SerializedName("favoriteName")
  private String favoriteName = null;

  @SerializedName("location")
  private Location location = null;

  @SerializedName("completeAddress")
  private String completeAddress = null;

  public String getIdFavorite() {
    return idFavorite;
  }

  public void setIdFavorite(String idFavorite) {
    this.idFavorite = idFavorite;
  }

  public String getFavoriteName() {
    return favoriteName;
  }

  public void setFavoriteName(String favoriteName) {
    this.favoriteName = favoriteName;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public String getCompleteAddress() {
    return completeAddress;
  }

  public void setCompleteAddress(String completeAddress) {
    this.completeAddress = completeAddress;
  }

    public FavoriteOutput() {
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
        dest.writeString(this.getIdFavorite());
        dest.writeString(this.getFavoriteName());
        // The location is written with its class name, so null reads back as null.
        dest.writeParcelable(this.getLocation(), flags);
        dest.writeString(this.getCompleteAddress());
    }

    /**
     * Reads in the same order writeToParcel wrote: id, name, location, address.
     */
    protected FavoriteOutput(Parcel in) {
        this.setIdFavorite(in.readString());
        this.setFavoriteName(in.readString());
        this.setLocation((Location) in.readParcelable(Location.class.getClassLoader()));
        this.setCompleteAddress(in.readString());
    }

    public static final Parcelable.Creator<FavoriteOutput> CREATOR = new Parcelable.Creator<FavoriteOutput>() {
        @Override
        public FavoriteOutput createFromParcel(Parcel source) {
            return new FavoriteOutput(source);
        }

        @Override
        public FavoriteOutput[] newArray(int size) {
            return new FavoriteOutput[size];
        }
    };

    /*
     * MeetingProvider
     */

    @Override
    public MeetingInformations getMeetingInformations() {
        // Returns a new MeetingInformations on each call, built from this favorite's current
        // state.
        return new MeetingInformations(this);
    }

    /**
     * Compares the upper-cased name, so "domicile" or "Travail" also match, then replaces it with
     * the home or work label. Other names are left as they are. favoriteName must not be null,
     * since toUpperCase is called on it.
     */
    public void localizeLabel(Context context) {
        if ("DOMICILE".equals(getFavoriteName().toUpperCase())) {
            setFavoriteName(context.getString(R.string.home_label));
        } else if ("TRAVAIL".equals(getFavoriteName().toUpperCase())) {
            setFavoriteName(context.getString(R.string.work_label));
        }
    }
}
