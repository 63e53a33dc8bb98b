/*
 * Searches the current user's orders. It loads the profile, calls SWGOrdersApi with the user's id
 * and token headers, and applies defaultTransformer to that request.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGOrdersApi;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;
import com.quavinia.idpass.ws.model.inoutput.SearchOrdersInput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class OrdersApi extends IdPassApi {

    private final ProfileModelHandler profileHandler;

    public OrdersApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    public Single<GetOrdersOutput> searchOrders(Context context, SearchOrdersInput searchOrdersInput){
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends GetOrdersOutput>>) profile -> {
                    // The transformer applies only inside flatMap, so a profile load failure
                    // reaches the subscriber without a StateCallback call.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGOrdersApi.class)
                            .search(searchOrdersInput)
                            .compose(defaultTransformer(context));
                });
    }

}
