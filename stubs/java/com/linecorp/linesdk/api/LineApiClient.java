package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.auth.LineLoginApi;

/** Stands in for the LINE SDK's LineApiClient: logout forgets the channel's access token. */
public class LineApiClient {

    private final Context context;
    private final String channelId;

    LineApiClient(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void logout() {
        LineLoginApi.tokenStore(context, channelId).edit().clear().apply();
    }
}
