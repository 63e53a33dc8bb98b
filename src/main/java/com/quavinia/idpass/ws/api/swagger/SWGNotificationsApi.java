/*
 * Declares one Retrofit POST to notifications/track that sends a TrackNotificationsInput with an
 * explicit application/json Content-Type and delivers the NotificationsResult through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.NotificationsResult;
import com.quavinia.idpass.ws.model.inoutput.TrackNotificationsInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SWGNotificationsApi {

	@Headers("Content-Type:application/json")
	@POST("notifications/track")
	Single<NotificationsResult> trackNotifications(
			@Body TrackNotificationsInput trackNotificationsInput);

}
