/*
 * Declares one parameterless Retrofit GET to noauth/device/getContent whose reply arrives as a
 * GetContentOutput through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.GetContentOutput;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface SWGDeviceApi {


	@GET("noauth/device/getContent")
	Single<GetContentOutput> getContent();

}
