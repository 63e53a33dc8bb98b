/*
 * Declares one Retrofit call that posts a SaveTokenDeviceInput to application/saveTokenDevice and
 * emits the SaveTokenDeviceOutput reply, or the error, through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceInput;
import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceOutput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGApplicationApi {


	@POST("application/saveTokenDevice")
	Single<SaveTokenDeviceOutput> saveTokenDevice(@Body SaveTokenDeviceInput saveTokenDeviceInput);


}
