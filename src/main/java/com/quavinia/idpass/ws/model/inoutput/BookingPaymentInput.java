package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.model.reservation.NewCardPayementInformations;
import com.quavinia.idpass.ws.model.OrderCategory;
import com.quavinia.idpass.ws.model.ServiceCategory;
import com.quavinia.idpass.ws.model.TransportLabel;
import com.quavinia.idpass.ws.model.inoutput.dto.FinalizationInput;

/**
 * Builds a finalization request from a booking. The other two constructors first run the
 * booking-only one, then set the order's payment infos.
 */
public class BookingPaymentInput extends FinalizationInput {
    /**
     * @param booking      The base information of the booking
     * @param cryptogramme The cryptogram
     */
    public BookingPaymentInput(final AvailabilityBookingInformations booking, final String cryptogramme) {
        this(booking);

        // Use the code of the card the user chose, else of the first payment information, if any
        Integer code = booking.getCurrentCard() != null ? booking.getCurrentCard().getCode() : null;
        // With no chosen card, an empty payment list leaves the card id null. getPaymentInfos()
        // itself must not be null.
        if (code == null && !booking.getOutput().getPaymentInformations().isEmpty()) {
            code = booking.getOutput().getPaymentInformations().get(0).getCode();
        }

        // payment method for the order
        final TransportLabel paymentInfos = new TransportLabel();
        // With a null cryptogram, setCrypto is not called.
        if (cryptogramme != null) {
            paymentInfos.setCrypto(cryptogramme);
        }
        paymentInfos.setTruncatedCardNumber(code);
        paymentInfos.setOneClick(false);
        getOrder().setPaymentInfos(paymentInfos);
    }

    /**
     * @param booking The base information of the booking
     */
    public BookingPaymentInput(final AvailabilityBookingInformations booking) {
        // PNR
        String pnr = null;
        // Use the code of the pick-up station, if there is one
        if (booking.getInput().getOrder().getTrip().getPickUp().getStationInformation() != null) {
            // The PNR is filled with the pick-up station's IATA code. With no station information,
            // it stays null.
            pnr = booking.getInput().getOrder().getTrip().getPickUp().getStationInformation().getCode();
        }
        // Ref order
        final String refOrder = booking.getOutput().getRefOrder();
        // Trip ID
        final Integer trip = booking.getOutput().getTrip().getIdTrip();

        // order to finalize
        final OrderFinalizationInput order = new OrderFinalizationInput();
        final OrderCategory t = new OrderCategory();
        t.setIdTrip(trip);
        order.setTrip(t);
        order.setRefOrder(refOrder);
        setOrder(order);
        setPnr(pnr);
        // All three constructors pass through here, so every request built by this class asks for
        // the confirmation mail.
        setSendConfirmationMail(true);
    }

    /**
     * @param information The card information during the booking.
     */
    public BookingPaymentInput(final NewCardPayementInformations information) {
        this(information.getAvailabilityBookingInformations());

        final TransportLabel paymentInfos = new TransportLabel();
        // A new card sends its number and expiry date and no card id. Remember follows the user's
        // save-card choice.
        paymentInfos.setCrypto(information.getCryptoCode());
        paymentInfos.setOneClick(information.isSaveCard());
        paymentInfos.setCardNumber(information.getCardNumber());

        final ServiceCategory expirationDate = new ServiceCategory();
        expirationDate.setMonth(information.getExpirationMonth());
        expirationDate.setYear(information.getExpirationYear());
        paymentInfos.setExpirationDate(expirationDate);
        getOrder().setPaymentInfos(paymentInfos);
    }
}
