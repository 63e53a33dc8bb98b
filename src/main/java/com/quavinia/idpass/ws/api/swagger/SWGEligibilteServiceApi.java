package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceOutput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SWGEligibilteServiceApi {

	/**
	 * The path keeps this exact spelling; changing it changes the URL that is called.
	 */
	@Headers("Content-Type:application/json")
	@POST("EligibilteService")
	Single<EligibilityServiceOutput> getEligibility(
			@Body EligibilityServiceInput eligibilityServiceInput);

}
