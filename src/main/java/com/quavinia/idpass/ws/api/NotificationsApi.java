/*
 * Records a notification click for the current user. It builds a fixed tracking input, loads the
 * profile, then sends the input with the user's id and token and applies defaultTransformer.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGNotificationsApi;
import com.quavinia.idpass.ws.model.inoutput.NotificationsResult;
import com.quavinia.idpass.ws.model.inoutput.TrackNotificationsInput;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class NotificationsApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public NotificationsApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    /**
     * Save the notification tracking information.
     */
    public Single<NotificationsResult> trackNotifications(Context context) {

        // Built once when the method is called, so every subscription to the returned Single sends
        // this same object.
        final TrackNotificationsInput trackNotificationsInput = new TrackNotificationsInput();
        trackNotificationsInput.setAction("click");
        trackNotificationsInput.setSource("PUSHDV");

        // The transformer wraps only the inner request; a getProfile failure skips the callbacks.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends NotificationsResult>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGNotificationsApi.class)
                            .trackNotifications(trackNotificationsInput)
                            .compose(defaultTransformer(context));
                });
    }
}
