package com.google.android.gms.nearby.messages;

import java.util.Arrays;

/**
 * Stands in for Google Nearby Messages' Message: the bytes that a publication carries. Two
 * messages with the same bytes are the same message.
 */
public final class Message {

    private final byte[] content;

    public Message(byte[] content) {
        this.content = content.clone();
    }

    public byte[] getContent() {
        return content.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Message && Arrays.equals(content, ((Message) other).content);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(content);
    }
}
