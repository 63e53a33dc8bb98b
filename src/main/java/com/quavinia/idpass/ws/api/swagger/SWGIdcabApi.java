/*
 * Declares the Retrofit contract for idcab orders: eligibility, booking, order lookup,
 * cancellation, update, trip count, payment finalization and driver position. Every call emits one
 * reply or error through a Single, and updateOrder and countTrips return untyped Object.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingPaymentInput;
import com.quavinia.idpass.ws.model.inoutput.CancelInput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput2;
import com.quavinia.idpass.ws.model.inoutput.DriverPositionOutput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderInput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.UpdateOrderInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SWGIdcabApi {


	@POST("idcab/eligibility")
	Single<EligibilityOutput> eligibility(
			@Body EligibilityInput eligibilityInput);


	@POST("idcab/booking")
	Single<AvailabilityBookingOutput> availabilityBooking(
			@Body AvailabilityBookingInput availabilityBookingInput);


	/**
	 * getOrder is overloaded. This form posts a GetOrderInput body, while the next one uses GET
	 * with the order reference in the path, and both yield GetOrderOutput.
	 */
	@POST("idcab/getOrder")
	Single<GetOrderOutput> getOrder(
			@Body GetOrderInput getOrderInput);


	@GET("idcab/orders/{refOrder}")
	Single<GetOrderOutput> getOrder(@Path("refOrder") String id);


	@POST("idcab/cancel")
	Single<CancelOrderOutput2> cancel(
			@Body CancelInput cancelInput);



	/**
	 * The reply is untyped Object, so callers must interpret the converter's generic result.
	 */
	@POST("idcab/updateOrder")
	Single<Object> updateOrder(
			@Body UpdateOrderInput updateOrderInput);


	@GET("idcab/countTrips")
	Single<Object> countTrips();

	@POST("idcab/finalization")
	Single<FinalizationOutput> finalization(
			@Body BookingPaymentInput bookingPaymentInput);


	/**
	 * Both path values are substituted URL-encoded, and Retrofit throws before sending if either
	 * is null.
	 */
	@GET("idcab/orders/{refOrder}/trips/{idTrip}")
	Single<DriverPositionOutput> getDriverPositionForTrip(@Path("refOrder") String refOrder, @Path("idTrip") String idTrip);
}
