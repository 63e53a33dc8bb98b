package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only the code is parcelled. Any other field added to this class is lost in a parcel round trip.
 */
public class PaymentInformationsOutput implements Parcelable {

  @SerializedName("code")
  private Integer code = null;

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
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
        // writeValue keeps a null code, and the parcel constructor reads it back as a null
        // Integer.
        dest.writeValue(getCode());
    }

    /**
     * Constructor
     */
    public PaymentInformationsOutput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     * @param in The parcel to parse.
     */
    protected PaymentInformationsOutput(Parcel in) {
        super();
        setCode((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     */
    public static final Creator<PaymentInformationsOutput> CREATOR = new Creator<PaymentInformationsOutput>() {
        public PaymentInformationsOutput createFromParcel(final Parcel in) {
            return new PaymentInformationsOutput(in);
        }

        public PaymentInformationsOutput[] newArray(final int size) {
            return new PaymentInformationsOutput[size];
        }
    };

    /**
     * Add padding 0 before the code to make it 4 digit long.
     * @return the formatted 4 digit padded code.
     */
    public String getPaddedCode() {
        // getCode() must be non-null here. Codes shorter than four digits get leading zeros: 7
        // gives "0007", 42 gives "0042", and 12345 stays "12345".
        String n = getCode().toString();
        while(n.length() < 4) {
            n = "0" + n;
        }
        return n;
    }
}
