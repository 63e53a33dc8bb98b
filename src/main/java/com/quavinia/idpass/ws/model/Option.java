package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.Option2;

/**
 * Adds an enabled flag to the base option. The flag is parcelled but only set by callers.
 */
public class Option extends Option2 implements Parcelable {

    private boolean enabled;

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
        // The boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeValue keeps a null price as null, which a plain int write could not do.
        dest.writeValue(this.getPrice());
        dest.writeString(this.getName());
        dest.writeString(this.getDescription());
        dest.writeString(this.getId());
    }

    public Option() {
    }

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
