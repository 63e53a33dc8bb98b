/*
 * Declares two Retrofit zipcar calls: a parameterless GET to zipcar/registration that returns a
 * ContextOutput, and a POST to zipcar/status that sends a RequestInput with an explicit JSON
 * Content-Type and returns a LocationResponse.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.ContextOutput;
import com.quavinia.idpass.ws.model.inoutput.LocationResponse;
import com.quavinia.idpass.ws.model.inoutput.RequestInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SWGZipcarApi {

	@GET("zipcar/registration")
	Single<ContextOutput> getZipcarToken();

	@Headers("Content-Type:application/json")
	@POST("zipcar/status")
	Single<LocationResponse> zipcarStatus(
			@Body RequestInput requestInput);

}
