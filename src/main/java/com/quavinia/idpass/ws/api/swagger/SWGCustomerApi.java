package com.quavinia.idpass.ws.api.swagger;

import com.quavinia.idpass.ws.model.inoutput.AccountUpdateInput;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteInput;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.AddVlsFavoriteInput;
import com.quavinia.idpass.ws.model.inoutput.DeleteFavoriteOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.FavoriteListOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteSavedOutput;
import com.quavinia.idpass.ws.model.inoutput.ProfileInput;
import com.quavinia.idpass.ws.model.inoutput.SetCustomerInfosOutput;
import com.quavinia.idpass.ws.model.inoutput.UpdateFavoriteInput;

import io.reactivex.u;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SWGCustomerApi {

	@POST("customer")
	u<SetCustomerInfosOutput> setCustomerInfos(@Body ProfileInput profileInput);

	@POST("customer/favorite")
	u<AddFavoriteOutput> addFavorite(@Body AddFavoriteInput addFavoriteInput);

	/**
	 * Boolean rather than boolean, so null can be passed to omit the parameter.
	 */
	@GET("customer/travels")
	u<Object> getTravels(@Query("expectedLocation") Boolean expectedLocation);

	@GET("customer/vlsFavorites")
	u<Object> getVLSFavorites();

	@POST("customer/vlsFavorite")
	u<Object> addVLSFavorite(@Body AddVlsFavoriteInput addVlsFavoriteInput);

	@GET("customer/favorites")
	u<FavoriteListOutput> getFavorites();

	@GET("customer/infos")
	u<AccountUpdateInput> getInfoClient();

	/**
	 * Retrofit URL-encodes path values, so a slash in the id is escaped; a null id makes Retrofit
	 * throw before sending.
	 */
	@DELETE("customer/vlsFavorite/{idFavorite}")
	u<Object> deleteVLSFavorite(@Path("idFavorite") String id);

	/**
	 * Both query values are optional: Retrofit leaves a null query parameter out of the URL.
	 */
	@GET("customer/travels/{pnrLocator}")
	u<Object> getTravel(@Path("pnrLocator") String pnrlocator,
	                    @Query("expectedLocation") Boolean expectedLocation,
	                    @Query("passengerName") String passengerName);

	@DELETE("customer/favorite/{idFavorite}")
	u<DeleteFavoriteOutputWrapper> deleteFavorite(@Path("idFavorite") String id);

	/**
	 * Same path as deleteFavorite; only the HTTP method decides between update and delete.
	 */
	@POST("customer/favorite/{idFavorite}")
	u<FavoriteSavedOutput> updateFavorite(@Path("idFavorite") String id, @Body UpdateFavoriteInput updateFavoriteInput) ;
}
