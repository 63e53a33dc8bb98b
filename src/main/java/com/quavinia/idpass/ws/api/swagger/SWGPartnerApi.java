/*
 * Declares two Retrofit POSTs under partner/: markPartner sends a MarkPartnerInput, and
 * saveResponses sends a NotationRequest and returns a NotationResponse. Each call emits one reply
 * or error through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.MarkPartnerInput;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerOutput;
import com.quavinia.idpass.ws.model.inoutput.NotationRequest;
import com.quavinia.idpass.ws.model.inoutput.NotationResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGPartnerApi {


	@POST("partner/markPartner")
	Single<MarkPartnerOutput> markPartner(
			@Body MarkPartnerInput markPartnerInput);

	@POST("partner/saveResponses")
	Single<NotationResponse> saveResponses(
			@Body NotationRequest notationRequest);

}
