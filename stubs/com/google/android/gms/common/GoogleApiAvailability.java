// Stand-in for play-services-base's GoogleApiAvailability (com.google.android.gms.common; the registry serves
// play-services-basement 18.4.0 but refused play-services-base 18.4.0). Only what the Pushy SDK calls before it turns to FCM:
// Google Play services count as available when their package is installed, as on a device; elsewhere (a device
// without Google Play, or this host) the SDK keeps to its own connection.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
