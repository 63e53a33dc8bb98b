/*
 * Declares the Retrofit contract for customer data: profile, favorites, VLS favorites and travels.
 * Favorites follow one pattern, with a collection path for listing and creating and an item path
 * keyed by idFavorite for deleting and updating. Several replies are untyped Object.
 */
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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SWGCustomerApi {

	@POST("customer")
	Single<SetCustomerInfosOutput> setCustomerInfos(@Body ProfileInput profileInput);

	@POST("customer/favorite")
	Single<AddFavoriteOutput> addFavorite(@Body AddFavoriteInput addFavoriteInput);

	/**
	 * Retrofit drops a query parameter whose value is null, so passing null leaves
	 * expectedLocation out of the URL.
	 */
	@GET("customer/travels")
	Single<Object> getTravels(@Query("expectedLocation") Boolean expectedLocation);

	@GET("customer/vlsFavorites")
	Single<Object> getVLSFavorites();

	@POST("customer/vlsFavorite")
	Single<Object> addVLSFavorite(@Body AddVlsFavoriteInput addVlsFavoriteInput);

	@GET("customer/favorites")
	Single<FavoriteListOutput> getFavorites();

	@GET("customer/infos")
	Single<AccountUpdateInput> getInfoClient();

	/**
	 * The id is substituted URL-encoded into the path, and Retrofit throws on a null path value
	 * before any request is sent.
	 */
	@DELETE("customer/vlsFavorite/{idFavorite}")
	Single<Object> deleteVLSFavorite(@Path("idFavorite") String id);

	/**
	 * pnrLocator fills the path and is required. Each of the two query values that is null is left
	 * out of the URL.
	 */
	@GET("customer/travels/{pnrLocator}")
	Single<Object> getTravel(@Path("pnrLocator") String pnrlocator,
	                    @Query("expectedLocation") Boolean expectedLocation,
	                    @Query("passengerName") String passengerName);

	@DELETE("customer/favorite/{idFavorite}")
	Single<DeleteFavoriteOutputWrapper> deleteFavorite(@Path("idFavorite") String id);

	/**
	 * The update uses POST on the item path, with the id in the path and the new content in the
	 * body.
	 */
	@POST("customer/favorite/{idFavorite}")
	Single<FavoriteSavedOutput> updateFavorite(@Path("idFavorite") String id, @Body UpdateFavoriteInput updateFavoriteInput) ;
}
