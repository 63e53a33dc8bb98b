/*
 * Declares a single Retrofit call that posts an ApiVersionInput to noauth/checkVersion and
 * delivers the CheckVersionOutput, or the failure, through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.ApiVersionInput;
import com.quavinia.idpass.ws.model.inoutput.CheckVersionOutput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGCheckVersionApi {

	@POST("noauth/checkVersion")
	Single<CheckVersionOutput> checkVersion(@Body ApiVersionInput apiVersionInput);

}
