/*
 * Loads and saves the customer's profile and favorite addresses through CustomerApi, keeping a
 * local ProfileModelHandler in step with the server. The refresh methods fetch customer info and
 * write it to the local store before emitting it. syncProfile goes the other way: it merges
 * identity fields from the stored profile into the edited one, sends it, and stores it locally
 * only once the server accepts it. The favorite methods geocode the address text before sending
 * it.
 */
package com.quavinia.idpass.profile;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.utils.GeocoderUtils;
import com.quavinia.idpass.ws.api.CustomerApi;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteInput;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.AccountUpdateInput;
import com.quavinia.idpass.ws.model.inoutput.DeleteFavoriteOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.FavoriteListOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteSavedOutput;
import com.quavinia.idpass.ws.model.inoutput.ProfileInput;
import com.quavinia.idpass.ws.model.inoutput.SetCustomerInfosOutput;
import com.quavinia.idpass.ws.model.inoutput.UpdateFavoriteInput;

import io.reactivex.Single;

public class ProfileRepository {
    private final ProfileModelHandler profileHandler;
    private final CustomerApi api;

    public ProfileRepository(CustomerApi api, ProfileModelHandler profileModelHandler) {
        this.api = api;
        this.profileHandler = profileModelHandler;
    }

    public Single<FavoriteListOutput> getFavorites(Context context) {
        return api.getFavorites(context);
    }
    /**
     * Uses the handler passed in, not the field. blockingGet holds the thread that delivered the
     * response until the local update ends, and an update error fails the returned Single.
     */
    public Single<AccountUpdateInput> updateProfileFromHandler(Context context, ProfileModelHandler pm){
        return api.getCustomerInfo(context)
                .doOnSuccess(account -> {
                    pm.updateProfile(account).blockingGet();
                });
    }
    public Single<AccountUpdateInput> refreshProfile(Context context) {
        // Same flow as updateProfileFromHandler but with the field handler; the fetched info is
        // emitted only after the local update completes.
        return api.getCustomerInfo(context)
                .map(input -> {
                    profileHandler.updateProfile(input).blockingGet();
                    return input;
                });
    }

    /**
     * Mutates updatedProfile: the caller's edits survive except the fields overwritten below from
     * the stored profile. Both profiles must have a non-null address. The Single emits whatever
     * pm.updateProfile emits.
     */
    public Single<Object> syncProfile(Context context, ProfileModelHandler pm, ProfileModel updatedProfile){
        return pm.getProfile()
                .flatMap(profileModel -> {
                    // A missing stored full address is sent as an empty string rather than null.
                    if(profileModel.getAddress().getFullAddress() != null) {
                        updatedProfile.getAddress().setFullAddress(profileModel.getAddress().getFullAddress());
                    }else{
                        updatedProfile.getAddress().setFullAddress("");
                    }
                    updatedProfile.setFirstName(profileModel.getFirstName());
                    updatedProfile.setLastName(profileModel.getLastName());
                    updatedProfile.setUserID(profileModel.getUserID());
                    updatedProfile.setUserToken(profileModel.getUserToken());
                    updatedProfile.setFidNumber(profileModel.getFidNumber());
                    updatedProfile.setIuc(profileModel.getIuc());
                    updatedProfile.setBirthDate(profileModel.getBirthDate());
                    updatedProfile.setNewsletter(profileModel.isNewsletter());
                    ProfileInput profileInput = new ProfileInput(updatedProfile);
                    // The local store is updated only after setCustomerInfos succeeds, so a failed
                    // request leaves the stored profile as it was.
                    return api.setCustomerInfos(context, profileInput)
                            .flatMap((SetCustomerInfosOutput updateResult) -> pm.updateProfile(profileInput));
                });
    }

    /**
     * Calls deleteFavorite with name and returns the delete response.
     */
    public Single<DeleteFavoriteOutputWrapper> getFavoriteByName(Context context, String name) {
        return api.deleteFavorite(context, name);
    }

    public Single<AddFavoriteOutput> addGoogleFavorite(Context context, GoogleAddress address, String name) {
        AddFavoriteInput addFavoriteInput = new AddFavoriteInput();
        addFavoriteInput.setName(name);
        // The location is looked up from the label on the calling thread, before any request is
        // made.
        addFavoriteInput.setLocation(GeocoderUtils.getLocationOrAlert(context, address.getLabel()));
        addFavoriteInput.setAddress(address.getLabel());

        return api.addFavorite(context, addFavoriteInput);
    }

    public Single<FavoriteSavedOutput> updateFavorite(Context context, FavoriteOutput favoriteOutput, String name) {
        UpdateFavoriteInput updateFavoriteInput = new UpdateFavoriteInput();
        // Both address and location come from the favorite's complete address; only the name
        // changes to the given one, and the favorite is addressed by its id.
        updateFavoriteInput.setAddress(favoriteOutput.getCompleteAddress());
        updateFavoriteInput.setLocation(GeocoderUtils.getLocationOrAlert(context, favoriteOutput.getCompleteAddress()));
        updateFavoriteInput.setName(name);

        return api.updateFavorite(context, favoriteOutput.getIdFavorite(), updateFavoriteInput);
    }
}
