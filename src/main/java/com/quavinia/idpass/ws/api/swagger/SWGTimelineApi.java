/*
 * Declares one parameterless Retrofit GET to timeline that emits a TimelineOutput or the failure
 * through a Single.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface SWGTimelineApi {

	@GET("timeline")
	Single<TimelineOutput> getTimeline();

}
