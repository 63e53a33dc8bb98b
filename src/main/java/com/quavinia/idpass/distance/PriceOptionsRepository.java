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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getPriceInformations call builds its own informations, which that chain returns at its end.
 */
public class PriceOptionsRepository {

    private final BookingApi api;
    private final TravelOfferService bookingHandler;
    private StripePaymentService paymentHandler;

    public PriceOptionsRepository(BookingApi api, TravelOfferService bookingHandler, StripePaymentService paymentHandler) {
        this.api = api;
        this.bookingHandler = bookingHandler;
        this.paymentHandler = paymentHandler;
    }

    public Single<AvailabilityPriceOptionsOutput> getPriceOptions(Context context, AvailabilityPriceOptionsInput input) {
        return  api.getAvailabilityPriceOptions(context,input);
    }

    /**
     * Only the first station of the nearby response is checked. The result is the ector station
     * with the same code. An empty or null nearby list, or no match, fails the Single (zip refuses
     * the null), which callers handle as a failed lookup; a null ector station list throws.
     */
    public Single<StationEctor> findStation(Context context, Location pickup) {
        NearByInput getNearbyInput = new NearByInput();
        getNearbyInput.setLocation(pickup);

        return Single.zip(
                bookingHandler.submitProviderRequest(context, getNearbyInput),
                bookingHandler.fetchEctorOffers(context),
                (stations, ectorOutput) -> {
                    if(stations != null && stations.getStations()!=null && !stations.getStations().isEmpty()){
                        Station station = (Station) stations.getStations().get(0);
                        // On cherche si la start station est gérée par la centrale
                        for(StationEctor ectorStation : ectorOutput.getStations()){
                            if(ectorStation.getId().equals(station.getId())){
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
    public Single<AvailabilityPriceOptionsInformations> getPriceInformations(Context context, AvailabilityPriceOptionsInput input, String pickup, String pickupDepartmentCode, String dropOff) {
        return getPriceOptions(context, input)
                .flatMap((AvailabilityPriceOptionsOutput output) -> {
                    final AvailabilityPriceOptionsInformations informations = new AvailabilityPriceOptionsInformations(input, output, pickup, pickupDepartmentCode, dropOff);
                    return createBooking(context, informations,"", new ArrayList<>(),"")
                            .flatMap((BookingOutput booking) -> paymentHandler.getPaymentMethods(context)
                                    .onErrorResumeNext(e -> Single.just(new PaymentMethodsOutput()))
                                    .doOnSuccess(paymentMethods ->{
                                        informations.setPaymentMethodsOutput(paymentMethods);
                                    }))
                            .map(methods -> informations);
                });
    }


    /**
     * Departure and arrival dates must be non-null because toDate() is called on them. The price
     * is the quoted one. The number is the customer's return train or flight, by which the car is
     * brought back; it and the car model are sent as given.
     */
    public Single<BookingOutput> createBooking(Context context, AvailabilityPriceOptionsInformations priceInformations,String number,List<Option> optionsInput,String carModel) {
        BookingInput bookingInput = new BookingInput();

        final AvailabilityPriceOptionsInput input = priceInformations.getInput();

        bookingInput.setDepartureDate(input.getDepartureDate().toDate());
        bookingInput.setArrivalDate(input.getArrivalDate().toDate());
        bookingInput.setDepartureZone(input.getDepartureZone());
        bookingInput.setDepartureSpot(input.getDepartureSpot());
        bookingInput.setArrivalSpot(input.getArrivalSpot());
        bookingInput.setArrivalZone(input.getArrivalZone());

        bookingInput.setPrice(priceInformations.getOutput().getPrice());
        bookingInput.setArrivalFlight(number);
        bookingInput.setCarModel(carModel);

        // A null optionsInput leaves options unset, while an empty list sends an empty list. Only
        // each option's code is sent.
        if (optionsInput != null) {
            List<String> options = new ArrayList<>(optionsInput.size());
            for (final Option option : optionsInput) {
                options.add(option.getId());
            }

            bookingInput.setOptions(options);
        }

        return api.createBooking(context, bookingInput);
    }

    /**
     * Calls cancelOrder for orderId and returns its CancelOrderOutput.
     */
    public Single<CancelOrderOutput> getPaymentMethods(Context context, String orderId){
        return api.cancelOrder(context,orderId);
    }

    public Single<ApplyPromoCodeOutput> applyPromoCode(Context context, ApplyPromoCodeInput applyPromoCodeInput) {
        return api.applyPromoCode(context, applyPromoCodeInput);
    }
}
