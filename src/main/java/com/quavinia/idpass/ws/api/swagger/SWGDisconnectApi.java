/*
 * Declares one parameterless Retrofit GET to disconnect, delivering a DisconnectOutput or the
 * failure through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.DisconnectOutput;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface SWGDisconnectApi {
	@GET("disconnect")
	Single<DisconnectOutput> disconnect();
}
