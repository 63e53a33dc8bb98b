package com.quavinia.idpass.ws.model.inoutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsOutput extends Response implements Parcelable {

  @SerializedName("cards")
  private List<Card> cards = new ArrayList<>();

  public List<Card> getCards() {
    return cards;
  }

  public void setCards(List<Card> cards) {
    this.cards = cards;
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
        // A null card list is written as length -1, and createTypedArrayList then returns null.
        dest.writeTypedList(getCards());
    }

    /**
     * Default constructor
     */
    public PaymentMethodsOutput() {
        super();
    }

    /**
     * Instiatiate an object with data from a parcel.
     * @param in The parcel to parse.
     */
    protected PaymentMethodsOutput(Parcel in) {
        super();
        // Cards are rebuilt through Card.CREATOR, so Card's read order must match its own write
        // order.
        setCards(in.createTypedArrayList(Card.CREATOR));
    }

    /**
     * The creator instance used by Android to get an instance from the parcel of his template.
     */
    public static final Creator<PaymentMethodsOutput> CREATOR = new Creator<PaymentMethodsOutput>() {
        public PaymentMethodsOutput createFromParcel(final Parcel in) {
            return new PaymentMethodsOutput(in);
        }

        public PaymentMethodsOutput[] newArray(final int size) {
            return new PaymentMethodsOutput[size];
        }
    };
}
