package com.giphy.sdk.ui;

/** Stands in for the Giphy UI SDK's Giphy object: keeps the API key the dialog searches with. */
public final class Giphy {

    public static final Giphy INSTANCE = new Giphy();

    private String apiKey;

    private Giphy() {
    }

    /** verificationMode and the fourth argument (the SDK's image-loader hook) change nothing here. */
    public void configure(android.content.Context context, String apiKey, boolean verificationMode, Object frescoHandler) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
