package com.linecorp.linesdk;

/** Stands in for the LINE SDK's LineAccessToken. */
public class LineAccessToken {

    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
