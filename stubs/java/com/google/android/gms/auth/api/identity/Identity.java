package com.google.android.gms.auth.api.identity;

import android.app.Activity;

/**
 * Stands in for Google Play services' Identity (One Tap sign-in, play-services-auth): hands out
 * the stand-in SignInClient.
 */
public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient(activity);
    }
}
