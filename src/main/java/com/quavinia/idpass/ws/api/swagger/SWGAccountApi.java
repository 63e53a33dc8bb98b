/*
 * Declares the Retrofit contract for account sign-up and sign-in calls. Each method maps to one
 * POST under noauth/account, sends its input object as the request body, and emits either the
 * single reply or the failure through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.AccountActivationInput;
import com.quavinia.idpass.ws.model.inoutput.AccountActivationOutput;
import com.quavinia.idpass.ws.model.inoutput.AuthenticateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountOutputWrapper;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * REST api to connect/create account
 */
public interface SWGAccountApi {

	/**
	 * The reply is typed as Object, so callers get whatever untyped form the converter produces
	 * and must inspect or cast it themselves.
	 */
	@POST("noauth/account/authenticate")
	Single<Object> authenticationAccount(@Body AuthenticateAccountInput authenticateAccountInput);

	@POST("noauth/account/connection")
	Single<ConnectionAccountOutputWrapper> connectionAccount(@Body ConnectionAccountInput connectionAccountInput);

	@POST("noauth/account/activation")
	Single<AccountActivationOutput> activationAccount(@Body AccountActivationInput activationAccountInput);

	/**
	 * Posts to the bare noauth/account path, the parent of the three other routes declared here.
	 */
	@POST("noauth/account")
	Single<CreateAccountOutputWrapper> createAccount(@Body CreateAccountInput createAccountInput);

}
