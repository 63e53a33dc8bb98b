/*
 * Declares the Retrofit station lookups: station lists, text autocomplete, nearby search and
 * station information. Autocomplete is the only GET and takes query-string values, while the
 * others post an input body.
 */
package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.AutocompleteOutput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsInput;
import com.quavinia.idpass.ws.model.inoutput.GetStationsOutput;
import com.quavinia.idpass.ws.model.inoutput.NearByInput;
import com.quavinia.idpass.ws.model.inoutput.NearByOutput;
import com.quavinia.idpass.ws.model.inoutput.StationInformationInput;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SWGStationsApi {

	@POST("stations/getStations")
	Single<GetStationsOutput> getStations(
			@Body GetStationsInput getStationsInput);


	/**
	 * Both values go in the query string, and Retrofit leaves a null one out of the URL.
	 */
	@GET("stations/autocomplete")
	Single<AutocompleteOutput> autocomplete(
			@Query("query") String query,
			@Query("types") String types);


	@POST("stations/nearBy")
	Single<NearByOutput> nearBy(
			@Body NearByInput nearByInput);


	/**
	 * The reply is untyped Object, so callers must read the converter's generic result themselves.
	 */
	@POST("stations/getStationInformation")
	Single<Object> getStationInformation(
			@Body StationInformationInput stationInformationInput);

}
