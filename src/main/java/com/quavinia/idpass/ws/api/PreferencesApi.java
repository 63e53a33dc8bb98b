/*
 * Reads and saves the current user's notification preferences. Each method loads the profile and
 * calls SWGPreferencesApi with the user's id and token headers. Errors go either to the stored
 * StateCallback through defaultTransformer, or to a new NetworkErrorHandler through
 * transformerFor. In both cases only the inner request is wrapped, so profile failures skip the
 * callbacks.
 */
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

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class PreferencesApi extends IdPassApi{

    private final ProfileModelHandler profileHandler;

    public PreferencesApi(StateCallback apiConfig, ProfileModelHandler profileHandler) {
        super(apiConfig);
        this.profileHandler = profileHandler;
    }

    /**
     * Get the information relative to the user notification preferences.
     */
    public Single<NotificationPreferencesOutput> getNotificationParams(Context context) {
        // getParamNotif takes no argument; the user is identified only by the id and token
        // headers.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends NotificationPreferencesOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .getParamNotif()
                            .compose(defaultTransformer(context));
                });
    }

    /**
     * Get the information relative to the user notification preferences, reporting errors to the network error handler.
     */
    public Single<NotificationPreferencesOutput> getNotificationParamsAndTrack(Context context) {
        // Same request as getNotificationParams. The only difference is the error callback, a new
        // NetworkErrorHandler per call.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends NotificationPreferencesOutput>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .getParamNotif()
                            .compose(transformerFor(context, new NetworkErrorHandler()));
                });
    }

    /**
     * Save user notification preferences.
     */
    public Single<ParameterResponse> saveNotifications(Context context, SaveNotificationsInput preferences) {
        // A non-empty error field in the response becomes an IdpassException and goes to the
        // stored callback's onCancel.
        return profileHandler.getProfile()
                .flatMap((Function<ProfileModel, SingleSource<? extends ParameterResponse>>) profile -> {
                    return new ServiceClient(profile.getUserID(), profile.getUserToken())
                            .createService(SWGPreferencesApi.class)
                            .saveNotifications(preferences)
                            .compose(defaultTransformer(context));
                });
    }
}
