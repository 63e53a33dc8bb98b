/*
 * Logs the user out in a fixed order. It first calls the server disconnect, then disconnects the
 * stored profile, and only when both succeed does it clear the cached timeline and finished
 * orders. The emitted value is always the server's DisconnectOutput, not the profile result.
 */
package com.quavinia.idpass.logout;

import android.content.Context;

import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.model.travel.TimelineModelHandler;
import com.quavinia.idpass.ws.api.DisconnectApi;
import com.quavinia.idpass.ws.model.inoutput.DisconnectOutput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class LogoutService {

    /**
     * These fields are the collaborators set in the constructor; the three handlers hold the
     * locally stored profile, timeline and orders data that logout resets.
     */
    private final DisconnectApi api;
    private final ProfileModelHandler profileHandler;
    private final TimelineModelHandler timelineHandler;
    private final FinishedOrdersModelHandler ordersHandler;

    public LogoutService(DisconnectApi api, ProfileModelHandler profileHandler,
                         TimelineModelHandler timelineHandler, FinishedOrdersModelHandler ordersHandler) {
        this.api = api;
        this.profileHandler = profileHandler;
        this.timelineHandler = timelineHandler;
        this.ordersHandler = ordersHandler;
    }

    public Single<DisconnectOutput> logout(Context context){
        return api.disconnect(context)
                .flatMap((Function) ((Function<DisconnectOutput, SingleSource>) disconnectOutput -> profileHandler.disconnectProfile()
                        .flatMap((Function) ((Function<Object, SingleSource>) model -> Single.just(disconnectOutput)))))
                .doOnSuccess(disconnectOutput -> {
                    timelineHandler.clear();
                    ordersHandler.clear();
                });
    }
}
