package com.giphy.sdk.ui;

import com.giphy.sdk.core.models.enums.MediaType;

/** Stands in for the Giphy UI SDK's GPHContentType: the kind of media a dialog offers. */
public enum GPHContentType {
    gif(MediaType.gif);

    private final MediaType mediaType;

    GPHContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
