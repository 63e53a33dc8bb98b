/*
 * Reports whether Google Play services is usable on the device, showing the library's resolution
 * dialog when the user can fix the problem.
 */
package com.quavinia.idpass.utils.gcm;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesChecker {

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // The method returns false even after showing the dialog; 9000 is the request code
                // the dialog uses when it starts its resolution activity.
                apiAvailability.getErrorDialog(activity, resultCode, 9000)
                        .show();
            } else {
                return false;
            }
            return false;
        }
        return true;
    }
}
