/*
 * Holds one priced option read by Gson, plus a local enabled flag, and can be passed between
 * Android components as a Parcelable. toString prints the four JSON fields in a block, one per
 * line, and leaves the flag out. writeToParcel and the Parcel constructor share one layout: flag
 * byte, price, name, description, id.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Carries an enabled flag beside the option fields. The flag is parcelled but only set by callers.
 *
 * Gson model for one option. There is no equals or hashCode, so two Option instances with the
 * same id are still unequal, and collections compare them by identity.
 */
public class Option implements Parcelable {

    /**
     * Defaults to false until setEnabled or a parcel sets it.
     */
    private boolean enabled;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("id")
  private String id = null;


  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The printed header is the class name.
    sb.append("class Option {\n");

    sb.append("    price: ").append(indentValue(price)).append("\n");
    sb.append("    name: ").append(indentValue(name)).append("\n");
    sb.append("    description: ").append(indentValue(description)).append("\n");
    sb.append("    id: ").append(indentValue(id)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes the text null. Otherwise every newline in the value's text gains four spaces, so
   * a nested value whose text is a, newline, b prints b indented to line up under its field.
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeValue tags the value's type, so a null price round-trips as null, which writeInt
        // could not express.
        dest.writeValue(this.getPrice());
        dest.writeString(this.getName());
        dest.writeString(this.getDescription());
        dest.writeString(this.getId());
    }

    public Option() {
    }

    /**
     * Reads in the order writeToParcel writes. The Integer cast relies on that order placing price
     * second.
     */
    protected Option(Parcel in) {
        this.enabled = in.readByte() != 0;
        setPrice((Integer) in.readValue(Integer.class.getClassLoader()));
        setName(in.readString());
        setDescription(in.readString());
        setId(in.readString());
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

}
