/*
 * Exposes the customer account and favorites endpoints of SWGCustomerApi as RxJava Singles. Each
 * method reads the profile from ProfileModelHandler and builds a new ServiceClient with that
 * profile's user ID and token. It then calls one endpoint inside the flatMap, where the error
 * transformer is also applied, so a failure from getProfile itself skips it. getCustomerInfo is
 * the one call using transformerFor with a NetworkErrorHandler; the others use defaultTransformer.
 */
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

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class CustomerApi extends IdPassApi {

    /**
     * Supplies the user ID and token for every request; nothing read from it is stored in this
     * class.
     */
    private final ProfileModelHandler profileHandler;

    public CustomerApi(StateCallback stateCallback, ProfileModelHandler profileHandler) {
        super(stateCallback);
        this.profileHandler = profileHandler;
    }

    public Single<AddFavoriteOutput> addFavorite(Context applicationContext, AddFavoriteInput i) {
        // The AddFavoriteInput i is forwarded unchanged to addFavorite, and errors from that
        // request go through defaultTransformer.
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends AddFavoriteOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .addFavorite(i)
                        .compose(defaultTransformer(applicationContext)));

    }

    /**
     * favoriteId is passed as given; deleteFavorite and updateFavorite both address a favorite by
     * such an id.
     */
    public Single<DeleteFavoriteOutputWrapper> deleteFavorite(Context applicationContext, String favoriteId) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends DeleteFavoriteOutputWrapper>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .deleteFavorite(favoriteId)
                        .compose(defaultTransformer(applicationContext)));

    }

    /**
     * Takes no input but the profile, and returns whatever list getFavorites yields, with
     * defaultTransformer applied.
     */
    public Single<FavoriteListOutput> getFavorites(Context applicationContext) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends FavoriteListOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)

                        .getFavorites()
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * The response is typed as AccountUpdateInput rather than an output class, and its errors go
     * through a new NetworkErrorHandler instead of defaultTransformer.
     */
    public Single<AccountUpdateInput> getCustomerInfo(Context applicationContext) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends AccountUpdateInput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .getInfoClient()
                        .compose(transformerFor(applicationContext, new NetworkErrorHandler())));
    }

    /**
     * Sends ProfileInput i, a different type from the AccountUpdateInput that getCustomerInfo
     * returns.
     */
    public Single<SetCustomerInfosOutput> setCustomerInfos(Context applicationContext, ProfileInput i) {
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends SetCustomerInfosOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .setCustomerInfos(i)
                        .compose(defaultTransformer(applicationContext)));
    }

    /**
     * favoriteId selects the favorite and i carries the new values; both go to updateFavorite in
     * that order.
     */
    public Single<FavoriteSavedOutput> updateFavorite(Context applicationContext, String favoriteId, UpdateFavoriteInput i){
        return profileHandler.getProfile().flatMap(
                (Function<ProfileModel, SingleSource<? extends FavoriteSavedOutput>>) model -> new ServiceClient(model.getUserID(), model
                        .getUserToken())
                        .createService(SWGCustomerApi.class)
                        .updateFavorite(favoriteId, i)
                        .compose(defaultTransformer(applicationContext)));
    }
}
