/*
 * Checks service eligibility for the current user. It loads the profile from the handler, then
 * calls SWGEligibilteServiceApi with the user's id and token headers.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGEligibilteServiceApi;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceInput;
import com.quavinia.idpass.ws.model.inoutput.EligibilityServiceOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class EligibilityApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public EligibilityApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }


    public Single<EligibilityServiceOutput> getEligibility(Context context, EligibilityServiceInput eligibilityServiceInput){

        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends EligibilityServiceOutput>>) profile -> {
                    // The transformer wraps only the inner request, so a failure in getProfile
                    // reaches the subscriber without passing through the error handling.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGEligibilteServiceApi.class)
                            .getEligibility(eligibilityServiceInput)
                            .compose(defaultTransformer(context));
                });
    }

}
