package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGCustomerApi;
import com.quavinia.idpass.ws.model.inoutput.AccountUpdateInput;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteInput;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.DeleteFavoriteOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.FavoriteListOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteSavedOutput;
import com.quavinia.idpass.ws.model.inoutput.ProfileInput;
import com.quavinia.idpass.ws.model.inoutput.SetCustomerInfosOutput;
import com.quavinia.idpass.ws.model.inoutput.UpdateFavoriteInput;

import io.reactivex.c.h;
import io.reactivex.u;
import io.reactivex.y;

/**
 * Customer profile and favorites calls. Each builds a new ServiceClient from the profile's user ID
 * and token inside the lambda, so no client is shared between requests.
 */
public class CustomerApi extends IdPassApi {

    private final ProfileModelHandler profileHandler;

    public CustomerApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    /**
     * i is passed to addFavorite unchanged. Nothing is checked here.
     */
    public u<AddFavoriteOutput> addFavorite2(Context applicationContext, AddFavoriteInput i) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends AddFavoriteOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .addFavorite(i)
                        .a(defaultTransformer(applicationContext)));

    }

    /**
     * favoriteId goes straight to deleteFavorite. No null or empty check is made here.
     */
    public u<DeleteFavoriteOutputWrapper> deleteFavorite2(Context applicationContext, String favoriteId) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends DeleteFavoriteOutputWrapper>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .deleteFavorite(favoriteId)
                        .a(defaultTransformer(applicationContext)));

    }

    public u<FavoriteListOutput> getFavorites2(Context applicationContext) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends FavoriteListOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)

                        .getFavorites()
                        .a(defaultTransformer(applicationContext)));
    }

    /**
     * Only this method in the class uses transformerFor with a NetworkErrorHandler. The others use
     * defaultTransformer.
     */
    public u<AccountUpdateInput> getCustomerInfo(Context applicationContext) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends AccountUpdateInput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .getInfoClient()
                        .a(transformerFor(applicationContext, new NetworkErrorHandler())));
    }

    /**
     * i is passed to setCustomerInfos unchanged, with the profile's credentials on the client.
     */
    public u<SetCustomerInfosOutput> setCustomerInfos2(Context applicationContext, ProfileInput i) {
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends SetCustomerInfosOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .setCustomerInfos(i)
                        .a(defaultTransformer(applicationContext)));
    }

    /**
     * favoriteId and i are passed to updateFavorite in that order.
     */
    public u<FavoriteSavedOutput> updateFavorite2(Context applicationContext, String favoriteId, UpdateFavoriteInput i){
        return profileHandler.getProfile().a(
                (h<ProfileModel, y<? extends FavoriteSavedOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .updateFavorite(favoriteId, i)
                        .a(defaultTransformer(applicationContext)));
    }
}
