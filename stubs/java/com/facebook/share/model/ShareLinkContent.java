package com.facebook.share.model;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** Stands in for the Facebook SDK's ShareLinkContent: a link. */
public final class ShareLinkContent extends ShareContent {

    private final Uri contentUrl;

    private ShareLinkContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public List<Uri> sharedUris() {
        // sharedUris exists only in this stub; the SDK gives the link through getContentUrl
        // instead.
        return contentUrl == null ? Collections.emptyList() : Collections.singletonList(contentUrl);
    }

    public static final class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl);
        }
    }
}
