package com.google.android.gms.auth.api.identity;

/**
 * Stands in for Google Play services' SignInCredential (One Tap): the signed-in account. Its id
 * is the account's e-mail address, as in One Tap; the local account has no saved password.
 */
public final class SignInCredential {

    private final String id;
    private final String displayName;
    private final String googleIdToken;

    SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }

    public String getPassword() {
        return null;
    }
}
