/*
 * Declares the Retrofit contract for the ector purchase flow: price options, booking,
 * finalization, order lookup and cancellation, stored payment methods and promo codes. finalize
 * and getOrder share the EctorOrderOutput reply type, so a finalized order and a fetched one are
 * read the same way.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeInput;
import com.quavinia.idpass.ws.model.inoutput.ApplyPromoCodeOutput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsInput;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityPriceOptionsOutput;
import com.quavinia.idpass.ws.model.inoutput.BookingInput;
import com.quavinia.idpass.ws.model.inoutput.BookingOutput;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.DeletePaymentMethodOutput;
import com.quavinia.idpass.ws.model.inoutput.EctorOrderOutput;
import com.quavinia.idpass.ws.model.inoutput.FinalizeInput;
import com.quavinia.idpass.ws.model.inoutput.PaymentMethodsOutput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SWGEctorApi {
	/**
	 * Every POST here that carries a body sets its Content-Type to application/json through a
	 * fixed header.
	 */
	@Headers("Content-Type:application/json")
	@POST("ector/availabilityPriceOptions")
	Single<AvailabilityPriceOptionsOutput> availabilityPriceOptions(
			@Body AvailabilityPriceOptionsInput availabilityPriceOptionsInput);


	@Headers("Content-Type:application/json")
	@POST("ector/booking")
	Single<BookingOutput> booking(
			@Body BookingInput bookingInput);


	@Headers("Content-Type:application/json")
	@POST("ector/finalize")
	Single<EctorOrderOutput> finalize(
			@Body FinalizeInput finalizeInput);


	/**
	 * refOrder is inserted URL-encoded into the path, and a null value makes Retrofit throw before
	 * sending.
	 */
	@GET("ector/orders/{refOrder}")
	Single<EctorOrderOutput> getOrder(
			@Path("refOrder") String refOrder);


	/**
	 * Cancellation is a POST with no body on the order's own path, unlike the idcab cancel, which
	 * posts a CancelInput.
	 */
	@POST("ector/orders/{refOrder}/cancel")
	Single<CancelOrderOutput> cancelOrder(
			@Path("refOrder") String refOrder);


	@GET("ector/customer/paymentMethods")
	Single<PaymentMethodsOutput> getPaymentMethods();


	/**
	 * Removes a stored card by its cardId path value, which must be non-null for Retrofit to build
	 * the URL.
	 */
	@DELETE("ector/customer/paymentMethods/{cardId}")
	Single<DeletePaymentMethodOutput> deletePaymentMethod(
			@Path("cardId") String cardId);


	@Headers("Content-Type:application/json")
	@POST("ector/applyPromoCode")
	Single<ApplyPromoCodeOutput> applyPromoCode(
			@Body ApplyPromoCodeInput applyPromoCodeInput);

}
