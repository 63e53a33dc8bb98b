/*
 * Reads and writes notification preferences through the single path preferences/notification,
 * where GET fetches them and POST saves them.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.NotificationPreferencesOutput;
import com.quavinia.idpass.ws.model.inoutput.ParameterResponse;
import com.quavinia.idpass.ws.model.inoutput.SaveNotificationsInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SWGPreferencesApi {

	/**
	 * Saving sends an explicit JSON Content-Type header and is answered with a ParameterResponse,
	 * not the NotificationPreferencesOutput that reading returns.
	 */
	@Headers("Content-Type:application/json")
	@POST("preferences/notification")
	Single<ParameterResponse> saveNotifications(
			@Body SaveNotificationsInput saveNotificationsInput);

	@GET("preferences/notification")
	Single<NotificationPreferencesOutput> getParamNotif();

}
