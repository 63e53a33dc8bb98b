/*
 * Declares the Retrofit authentication calls. Each method issues one POST and emits a single
 * result or error, and three of them share AuthenticateOutput as their reply type.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.AuthTokenInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAcwInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateInput2;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateNiemeInput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateOutput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SWGAuthenticateApi {

	/**
	 * Neither this call nor obtainEmeraudeToken takes a parameter, so the caller supplies no
	 * request body.
	 */
	@POST("oauth2/authorize")
	Single<String> authenticateEmeraudeCode();

	@POST("json/sncfconnect/authenticate")
	Single<AuthTokenInput> obtainEmeraudeToken();

	@POST("noauth/connect/authenticate")
	Single<AuthenticateOutput> authenticateNieme(@Body AuthenticateNiemeInput authenticateNiemeInput);

	/**
	 * Uses the same path as authenticateNieme, and only the body type differs, so one endpoint
	 * receives two input shapes.
	 */
	@POST("noauth/connect/authenticate")
	Single<AuthenticateOutput> authenticate(@Body AuthenticateInput2 authenticateInput2);

	@POST("noauth/authenticate")
	Single<AuthenticateOutput> authenticateACW(@Body AuthenticateAcwInput authenticateAcwInput);

}
