package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The eligible flag goes through writeValue, so a null Boolean stays null rather than becoming
 * false.
 *
 * Gson-mapped answer holding an eligibility flag and two codes, all null when absent from the
 * payload.
 */
public class EligibilitySuggestion implements Parcelable {

  /**
   * A Boolean, so it has three states: true, false, and null when the key is absent. Unboxing null
   * in a condition throws NullPointerException.
   */
  @SerializedName("eligible")
  private Boolean eligible = null;
  /**
   * Both codes are raw strings from the payload with no format or length check.
   */
  @SerializedName("codeRR")
  private String codeRR = null;
  @SerializedName("codeIATA")
  private String codeIATA = null;

  public Boolean getEligible() {
    return eligible;
  }
  public void setEligible(Boolean eligible) {
    this.eligible = eligible;
  }

  public String getCodeRR() {
    return codeRR;
  }
  public void setCodeRR(String codeRR) {
    this.codeRR = codeRR;
  }

  public String getCodeIATA() {
    return codeIATA;
  }
  public void setCodeIATA(String codeIATA) {
    this.codeIATA = codeIATA;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EligibilitySuggestion {\n");

    sb.append("    eligible: ").append(formatValue(eligible)).append("\n");
    sb.append("    codeRR: ").append(formatValue(codeRR)).append("\n");
    sb.append("    codeIATA: ").append(formatValue(codeIATA)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Format the given Object into string with indentation applied to all lines except the first line.
  */
  private String formatValue(Object o) {
    return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eligible, codeRR, then codeIATA. The constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getEligible());
        dest.writeString(getCodeRR());
        dest.writeString(getCodeIATA());
    }

    public static final Parcelable.Creator<EligibilitySuggestion> CREATOR = new Parcelable.Creator<EligibilitySuggestion>() {
        @Override
        public EligibilitySuggestion createFromParcel(Parcel in) {
            return new EligibilitySuggestion(in);
        }

        @Override
        public EligibilitySuggestion[] newArray(int size) {
            return new EligibilitySuggestion[size];
        }
    };

    protected EligibilitySuggestion(Parcel in) {
        setEligible((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCodeRR(in.readString());
        setCodeIATA(in.readString());
    }

    public EligibilitySuggestion() {
        super();
    }
}
