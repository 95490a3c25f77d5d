package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/**
 * Stands in for Google Play services' BeginSignInResult (One Tap): the PendingIntent that opens
 * the sign-in sheet, SignInActivity here.
 */
public final class BeginSignInResult {

    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
