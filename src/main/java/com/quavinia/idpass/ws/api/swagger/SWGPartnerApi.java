package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.MarkPartnerInput;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerOutput;
import com.quavinia.idpass.ws.model.inoutput.NotationRequest;
import com.quavinia.idpass.ws.model.inoutput.NotationResponse;

import io.reactivex.u;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGPartnerApi {


	/**
	 * Neither method sets a Content-Type header, so the converter's media type is used.
	 */
	@POST("partner/markPartner")
	u<MarkPartnerOutput> markPartner(
			@Body MarkPartnerInput markPartnerInput);

	@POST("partner/saveResponses")
	u<NotationResponse> saveResponses(
			@Body NotationRequest notationRequest);

}
