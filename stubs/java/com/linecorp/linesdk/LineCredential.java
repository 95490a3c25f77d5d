package com.linecorp.linesdk;

/** Stands in for the LINE SDK's LineCredential: the access token a login gave. */
public class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
