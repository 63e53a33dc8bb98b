// Stand-in for Google Play services' ActivityRecognition: only the API name that RxLocation adds to its clients.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class ActivityRecognition {
    public static final Api<?> API = new Api<>("ActivityRecognition.API");

    private ActivityRecognition() {
    }
}
