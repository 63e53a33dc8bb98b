package com.quavinia.idpass.distance;

import android.content.Context;

import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.model.reservation.AvailabilityPriceOptionsInformations;
import com.quavinia.idpass.ws.api.BookingApi;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.Option;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.StationEctor;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeInput;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingInput;
import com.quavinia.idpass.ws.model.inoutput.BookingOutput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;

import io.reactivex.u;

import java.util.ArrayList;
import java.util.List;

/**
 * informations is assigned by getPriceInformations and is what that chain returns at its end.
 */
public class PriceOptionsRepository {

    private final BookingApi api;
    private final TravelOfferService bookingHandler;
    private StripePaymentService paymentHandler;
    private AvailabilityPriceOptionsInformations informations;

    public PriceOptionsRepository(BookingApi api, TravelOfferService bookingHandler, StripePaymentService paymentHandler) {
        this.api = api;
        this.bookingHandler = bookingHandler;
        this.paymentHandler = paymentHandler;
    }

    public u<AvailabilityPriceOptionsOutput> getPriceOptions(Context context, AvailabilityPriceOptionsInput input) {
        return  api.getAvailabilityPriceOptions(context,input);
    }

    /**
     * Only the first station of the nearby response is checked. The result is the ector station
     * with the same code, else null. An empty or null nearby list gives null, but a null ector
     * station list throws.
     */
    public u<StationEctor> findStation(Context context, Location pickup) {
        NearByInput getNearbyInput = new NearByInput();
        getNearbyInput.setLocation(pickup);

        return u.a(
                bookingHandler.submitProviderRequest(context, getNearbyInput),
                bookingHandler.fetchEctorOffers(context),
                (stations, ectorOutput) -> {
                    if(stations != null && stations.getStations()!=null && !stations.getStations().isEmpty()){
                        Station station = (Station) stations.getStations().get(0);
                        // On cherche si la start station est gérée par la centrale
                        for(StationEctor ectorStation : ectorOutput.getStations()){
                            if(ectorStation.getStationCode().equals(station.getCode())){
                                return ectorStation;
                            }
                        }
                    }
                    return null;
                });
    }

    /**
     * The steps run in order: price options, then a booking created with an empty comment, no
     * options and an empty email, then the payment methods. The BookingOutput itself is not kept.
     * The caller gets informations with the payment methods attached.
     */
    public u<AvailabilityPriceOptionsInformations> getPriceInformations(Context context, AvailabilityPriceOptionsInput input, String pickup, String pickupDepartmentCode, String dropOff) {
        return getPriceOptions(context, input)
                .a((AvailabilityPriceOptionsOutput output) -> {
                    informations = new AvailabilityPriceOptionsInformations(input, output, pickup, pickupDepartmentCode, dropOff);
                    return createBooking(context, informations,"", new ArrayList<>(),"");
                })
                .a((BookingOutput booking) -> paymentHandler.getPaymentMethods(context)
                        .d(e -> u.a(new PaymentMethodsOutput()))
                        .b(paymentMethods ->{
                            informations.setPaymentMethodsOutput(paymentMethods);
                        }))
                .b(methods -> informations);
    }


    /**
     * Start and end dates must be non-null because toDate() is called on them. The selected offer
     * wins over the default one. The comment fills both comment and driverComment.
     */
    public u<BookingOutput> createBooking(Context context, AvailabilityPriceOptionsInformations priceInformations,String comment,List<Option> optionsInput,String email) {
        BookingInput bookingInput = new BookingInput();

        final AvailabilityPriceOptionsInput input = priceInformations.getInput();

        bookingInput.setStartDate(input.getStartDate().toDate());
        bookingInput.setEndDate(input.getEndDate().toDate());
        bookingInput.setPickup(input.getPickup());
        bookingInput.setPassengerCount(input.getPassengerCount());
        bookingInput.setLuggageCount(input.getLuggageCount());
        bookingInput.setDropOff(input.getDropOff());

        bookingInput.setOffer(priceInformations.getOutput().getSelectedOffer() != null ? priceInformations.getOutput().getSelectedOffer() : priceInformations.getOutput().getDefaultOffer());
        bookingInput.setComment(comment);
        bookingInput.setDriverComment(comment);
        bookingInput.setEmail(email);

        // A null optionsInput leaves options unset, while an empty list sends an empty list. Only
        // each option's code is sent.
        if (optionsInput != null) {
            List<String> options = new ArrayList<>(optionsInput.size());
            for (final Option option : optionsInput) {
                options.add(option.getCode());
            }

            bookingInput.setOptions(options);
        }

        return api.createBooking(context, bookingInput);
    }

    /**
     * Calls cancelOrder2 for orderId and returns its CancelOrderOutput.
     */
    public u<CancelOrderOutput> getPaymentMethods(Context context, String orderId){
        return api.cancelOrder2(context,orderId);
    }

    public u<ApplyPromoCodeOutput> applyPromoCode(Context context, ApplyPromoCodeInput applyPromoCodeInput) {
        return api.applyPromoCode2(context, applyPromoCodeInput);
    }
}
