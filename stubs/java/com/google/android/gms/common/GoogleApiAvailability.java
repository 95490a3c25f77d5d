package com.google.android.gms.common;

import android.content.Context;

/**
 * Stands in for Google Play services' GoogleApiAvailability (play-services-base). Play services
 * don't run here; the sign-in they would serve is the stand-in in
 * com.google.android.gms.auth.api.identity, which is always present, so it reports SUCCESS.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
