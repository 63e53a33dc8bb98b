/*
 * Declares one Retrofit POST to orders/search. The criteria travel in the SearchOrdersInput body
 * and the reply comes back as GetOrdersOutput through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;
import com.quavinia.idpass.ws.model.inoutput.SearchOrdersInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGOrdersApi {

	@POST("orders/search")
	Single<GetOrdersOutput> search(@Body SearchOrdersInput searchOrdersInput);

}
