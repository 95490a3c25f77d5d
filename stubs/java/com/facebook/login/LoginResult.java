package com.facebook.login;

import com.facebook.AccessToken;

/** Stands in for the Facebook SDK's LoginResult: the new access token. */
public final class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
