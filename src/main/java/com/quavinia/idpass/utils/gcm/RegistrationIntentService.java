/*
 * Obtains a GCM registration token and uploads it through the injected ApplicationApi, then
 * broadcasts "registrationComplete" locally. Injection runs at the start of each onHandleIntent,
 * so registrationApi is set before sendToken uses it. A failure while getting the token is only
 * logged, and the completion broadcast is sent in every case. The upload's outcome is also only
 * logged and does not affect the broadcast.
 */
package com.quavinia.idpass.utils.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.ws.api.ApplicationApi;
import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceInput;
import com.quavinia.idpass.ws.model.inoutput.SaveTokenDeviceOutput;

import io.reactivex.functions.Consumer;

public class RegistrationIntentService extends IntentService {

	private static final String logTag = RegistrationIntentService.class.getSimpleName();
	ApplicationApi registrationApi;
	
	public RegistrationIntentService() {
		
		super(logTag);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		((IdPassApplication) getApplication()).getComponent().inject(this);

		try {
			// Locking on the static logTag string serializes token requests among all instances in
			// the process.
			synchronized (logTag) {
				InstanceID instanceID = InstanceID.getInstance(this);
				String projectId = "YOUR_GCM_SENDER_ID"; // GCM
				String token = instanceID.getToken(projectId,
						GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
				Log.i(logTag, "GCM Registration Token received");

				sendToken(token);

			}
		} catch (Exception e) {
			Log.d(logTag, "Failed to complete token refresh", e);
		}


		Intent registrationComplete = new Intent("registrationComplete");
		LocalBroadcastManager.getInstance(this)
				.sendBroadcast(registrationComplete);
	}
	
	private void sendToken(String deviceToken) {

        SaveTokenDeviceInput body = new SaveTokenDeviceInput();
        body.setToken(deviceToken);

		// Success and error are only logged; the caller and the completion broadcast learn nothing
		// of the result.
		registrationApi.saveTokenDevice(body).subscribe(
                (Consumer<SaveTokenDeviceOutput>) res -> {
					Log.i(logTag, "sendRegistrationToServer: success");
				},
				error -> {
                    Log.i(logTag, "sendRegistrationToServer: error");
                }
		);
	}

}
