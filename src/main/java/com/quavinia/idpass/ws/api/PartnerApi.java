/*
 * Partner calls for the current user: marking a partner and sending notes for one. Both load the
 * profile, build a ServiceClient with the user's id and token, and apply defaultTransformer to the
 * inner request. That transformer raises IdpassException on a non-empty error field and runs the
 * request on the io scheduler.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGPartnerApi;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerInput;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerOutput;
import com.quavinia.idpass.ws.model.inoutput.NotationRequest;
import com.quavinia.idpass.ws.model.inoutput.NotationResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class PartnerApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public PartnerApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    /**
     * API to label the partner
     */
    public Single<MarkPartnerOutput> markPartner(Context context, MarkPartnerInput markPartnerInput){
        // A failure from getProfile is outside the transformer, so it reaches the subscriber
        // without any StateCallback call.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends MarkPartnerOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPartnerApi.class)
                            .markPartner(markPartnerInput)
                            .compose(defaultTransformer(context));
                });
    }

    /**
     * Send notes for a partner
     */
    public Single<NotationResponse> saveResponses(Context context, NotationRequest notationRequest){
        // Same pattern as markPartner: profile first, then an authenticated request with error
        // handling on that request only.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends NotationResponse>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPartnerApi.class)
                            .saveResponses(notationRequest)
                            .compose(defaultTransformer(context));
                });
    }
}
