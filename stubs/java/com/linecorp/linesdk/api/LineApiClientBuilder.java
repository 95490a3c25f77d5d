package com.linecorp.linesdk.api;

import android.content.Context;

/** Stands in for the LINE SDK's LineApiClientBuilder: a client for one LINE Login channel. */
public class LineApiClientBuilder {

    private final Context context;
    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
    }

    public LineApiClient build() {
        return new LineApiClient(context, channelId);
    }
}
