package com.google.android.gms.nearby.messages;

/**
 * Stands in for Google Nearby Messages' MessageListener: told of each message found nearby.
 */
public abstract class MessageListener {

    public void onFound(Message message) {
    }
}
