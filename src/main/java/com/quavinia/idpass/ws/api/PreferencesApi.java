package com.quavinia.idpass.ws.api;

import android.content.Context;

import com.quavinia.idpass.errorhandling.NetworkErrorHandler;
import com.quavinia.idpass.model.profile.ProfileModel;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ws.ServiceClient;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.api.swagger.SWGPreferencesApi;
import com.quavinia.idpass.ws.model.inoutput.NotificationPreferencesOutput;
import com.quavinia.idpass.ws.model.inoutput.ParameterResponse;
import com.quavinia.idpass.ws.model.inoutput.SaveNotificationsInput;

import io.reactivex.c.h;
import io.reactivex.u;
import io.reactivex.y;

public class PreferencesApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public PreferencesApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    /**
     * Get the information relative to the user notification preferences.
     */
    public u<NotificationPreferencesOutput> getNotificationParams(Context context) {
        // getParamNotif takes no input, so the user is identified only by the id and token headers
        // from the profile.
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends NotificationPreferencesOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .getParamNotif()
                            .a(defaultTransformer(context));
                });
    }

    /**
     * Get the information relative to the user notification preferences, reporting errors to the network error handler.
     */
    public u<NotificationPreferencesOutput> getNotificationParamsAndTrack(Context context) {
        // Same request as getNotificationParams.
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends NotificationPreferencesOutput>>) profile -> {
                    // A new NetworkErrorHandler is created on every profile emission.
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .getParamNotif()
                            .a(transformerFor(context, new NetworkErrorHandler()));
                });
    }

    /**
     * Save user notification preferences.
     */
    public u<ParameterResponse> saveNotifications(Context context, SaveNotificationsInput preferences) {
        // The preferences object is sent as given. A non-empty error field in the response becomes
        // an IdpassException reported to the constructor's callback.
        return profileHandler.getProfile()
                .a((h<ProfileModel, y<? extends ParameterResponse>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .saveNotifications(preferences)
                            .a(defaultTransformer(context));
                });
    }
}
