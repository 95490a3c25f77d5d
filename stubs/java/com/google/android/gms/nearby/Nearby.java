package com.google.android.gms.nearby;

import android.app.Activity;

import com.google.android.gms.nearby.messages.MessagesClient;

/**
 * Stands in for Google Nearby (play-services-nearby): hands out the stand-in MessagesClient.
 */
public final class Nearby {

    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Activity activity) {
        return new MessagesClient(activity);
    }
}
