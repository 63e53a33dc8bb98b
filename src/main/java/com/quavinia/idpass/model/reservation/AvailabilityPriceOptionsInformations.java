/*
 * Bundles what a price-options step needs to pass between Android components as a Parcelable. It
 * holds the price request and its response, an optional booking result, the available payment
 * methods, the chosen card, and three strings for departure zone, departure spot and type. The
 * constructor takes the request, the response and the strings, while the booking, payment-method
 * and card values are attached later through setters and may stay null. Serialization is
 * positional, so writeToParcel and the Parcel constructor keep one shared sequence of writes and
 * reads.
 */
package com.quavinia.idpass.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.Card;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingOutput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;

public class AvailabilityPriceOptionsInformations implements Parcelable {

    private AvailabilityPriceOptionsInput input;
    private AvailabilityPriceOptionsOutput output;
    private BookingOutput bookingOutput;
    private PaymentMethodsOutput paymentMethodsOutput;
    /**
     * Exposed through getCard and setCard rather than accessors named after the field.
     */
    private Card currentCard;
    private String departureZoneName;
    private String departureSpotName;
    private String typeEctor;


    /**
     * Parcel rebuild hook; createFromParcel forwards to the protected constructor and newArray
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<AvailabilityPriceOptionsInformations> CREATOR = new Parcelable.Creator<AvailabilityPriceOptionsInformations>() {
        @Override
        public AvailabilityPriceOptionsInformations createFromParcel(Parcel source) {
            return new AvailabilityPriceOptionsInformations(source);
        }

        @Override
        public AvailabilityPriceOptionsInformations[] newArray(int size) {
            return new AvailabilityPriceOptionsInformations[size];
        }
    };

    /**
     * bookingOutput, paymentMethodsOutput and currentCard start null here.
     */
    public AvailabilityPriceOptionsInformations(AvailabilityPriceOptionsInput input, AvailabilityPriceOptionsOutput output, String departureZoneName, String departureSpotName, String typeEctor) {
        this.input = input;
        this.output = output;
        this.departureZoneName = departureZoneName;
        this.departureSpotName = departureSpotName;
        this.typeEctor = typeEctor;
    }

    public AvailabilityPriceOptionsInput getInput() {
        return input;
    }

    public void setInput(AvailabilityPriceOptionsInput input) {
        this.input = input;
    }

    public AvailabilityPriceOptionsOutput getOutput() {
        return output;
    }

    public void setOutput(AvailabilityPriceOptionsOutput output) {
        this.output = output;
    }

    public Card getCard() {
        return currentCard;
    }

    public void setCard(Card card) {
        this.currentCard = card;
    }

    public BookingOutput getBookingOutput() {
        return bookingOutput;
    }

    public void setBookingOutput(BookingOutput bookingOutput) {
        this.bookingOutput = bookingOutput;
    }

    public PaymentMethodsOutput getPaymentMethodsOutput() {
        return paymentMethodsOutput;
    }

    public void setPaymentMethodsOutput(PaymentMethodsOutput paymentMethodsOutput) {
        this.paymentMethodsOutput = paymentMethodsOutput;
    }

    public String getDepartureZoneName() {
        return departureZoneName;
    }

    public void setDepartureZoneName(String departureZoneName) {
        this.departureZoneName = departureZoneName;
    }

    public String getDepartureSpotName() {
        return departureSpotName;
    }

    public void setDepartureSpotName(String departureSpotName) {
        this.departureSpotName = departureSpotName;
    }

    public String getTypeEctor() {
        return typeEctor;
    }

    public void setTypeEctor(String typeEctor) {
        this.typeEctor = typeEctor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten entries in a fixed order: five parcelables for the fields, then input and output
     * again through their getters, then the three strings. The constructor below reads the same
     * ten entries in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.input, flags);
        dest.writeParcelable(this.output, flags);
        dest.writeParcelable(this.bookingOutput, flags);
        dest.writeParcelable(this.paymentMethodsOutput, flags);
        dest.writeParcelable(this.currentCard, flags);
        dest.writeParcelable(this.getInput(), flags);
        dest.writeParcelable(this.getOutput(), flags);
        dest.writeString(this.getDepartureZoneName());
        dest.writeString(this.getDepartureSpotName());
        dest.writeString(this.getTypeEctor());
    }

    /**
     * Reads each entry in the order writeToParcel wrote it. input and output are read twice, and
     * the values from the later reads, assigned through setInput and setOutput, are the ones kept.
     */
    protected AvailabilityPriceOptionsInformations(Parcel in) {
        this.input = in.readParcelable(AvailabilityPriceOptionsInput.class.getClassLoader());
        this.output = in.readParcelable(AvailabilityPriceOptionsOutput.class.getClassLoader());
        this.bookingOutput = in.readParcelable(BookingOutput.class.getClassLoader());
        this.paymentMethodsOutput = in.readParcelable(PaymentMethodsOutput.class.getClassLoader());
        this.currentCard = in.readParcelable(Card.class.getClassLoader());
                this.setInput(in.readParcelable(AvailabilityPriceOptionsInput.class.getClassLoader()));
        this.setOutput(in.readParcelable(AvailabilityPriceOptionsOutput.class.getClassLoader()));
        // Each string comes back null when null was written.
        this.setDepartureZoneName(in.readString());
        this.setDepartureSpotName(in.readString());
        this.setTypeEctor(in.readString());
    }
}
