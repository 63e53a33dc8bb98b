/*
 * Reads and saves the user's notification preferences through PreferencesApi. The two fetch
 * methods return the API responses as they are. saveNotifications reads the current settings,
 * copies all eight of them into a save input, overwrites the one chosen by the ParameterEnum and
 * sends the whole input, so every save is a read then a write.
 */
package com.quavinia.idpass.notification;

import android.content.Context;
import android.util.Log;

import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.ParameterEnum;
import com.quavinia.idpass.ws.api.PreferencesApi;
import com.quavinia.idpass.ws.model.inoutput.NotificationPreferencesOutput;
import com.quavinia.idpass.ws.model.inoutput.ParameterResponse;
import com.quavinia.idpass.ws.model.inoutput.SaveNotificationsInput;

import io.reactivex.Single;

public class NotificationRepository {
    private final PreferencesApi api;
    private static final String TAG = NotificationRepository.class.getSimpleName();

    public NotificationRepository(final PreferencesApi api) {
        this.api = api;
    }

    public Single<NotificationPreferencesOutput> fetchNotificationSettings(Context context) {
        return api.getNotificationParams(context);
    }

    public Single<NotificationPreferencesOutput> fetchNotificationSettingsAlt(Context context) {
        return api.getNotificationParamsAndTrack(context);
    }

    public Single<ParameterResponse> saveNotifications(Context context, ParameterEnum parameter) {
        return api.getNotificationParams(context)
                .flatMap(allNotifications -> {
                    SaveNotificationsInput saveNotificationsInput = new SaveNotificationsInput();
                    saveNotificationsInput.setMailSetting(allNotifications.getMailSetting());
                    saveNotificationsInput.setNewsSetting(allNotifications.getNewsSetting());
                    saveNotificationsInput.setIdcabSetting(allNotifications.getIdcabSetting());
                    saveNotificationsInput.setSmsSetting(allNotifications.getSmsSetting());
                    saveNotificationsInput.setPushSetting(allNotifications.getPushSetting());
                    saveNotificationsInput.setIdpassSetting(allNotifications.getIdpassSetting());
                    saveNotificationsInput.setGeolocationSetting(allNotifications.getGeolocationSetting());
                    saveNotificationsInput.setCalendarSetting(allNotifications.getCalendarSetting());

                    // The new value comes from parameter.isActive(); for example CALENDAR with
                    // isActive() true sends calendarSetting true and every other setting as just
                    // read.
                    switch (parameter){
                        case IDPASS:
                            saveNotificationsInput.setIdpassSetting(parameter.isActive());

                            // Only an IDPASS change is tracked, and only when the context is a
                            // BaseActivity; other contexts save without tracking.
                            if(context instanceof  BaseActivity){
                                ((BaseActivity)context).trackEvent(AnalyticsEvent.PARAM_COMM);
                            }

                            break;
                        case IDCAB:
                            saveNotificationsInput.setIdcabSetting(parameter.isActive());
                            break;
                        case GEOLOCATION:
                            saveNotificationsInput.setGeolocationSetting(parameter.isActive());
                            break;
                        case CALENDAR:
                            saveNotificationsInput.setCalendarSetting(parameter.isActive());
                            break;
                            // Any other enum value is only logged, and the copied settings are
                            // still saved unchanged.
                            default:
                                Log.i(TAG, "saveNotifications enum non géré");
                                break;
                    }

                    return api.saveNotifications(context, saveNotificationsInput);
                });
    }
}
