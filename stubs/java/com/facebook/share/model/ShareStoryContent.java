package com.facebook.share.model;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** Stands in for the Facebook SDK's ShareStoryContent: a story over a background image. */
public final class ShareStoryContent extends ShareContent {

    private final SharePhoto backgroundAsset;

    private ShareStoryContent(SharePhoto backgroundAsset) {
        this.backgroundAsset = backgroundAsset;
    }

    @Override
    public List<Uri> sharedUris() {
        return backgroundAsset == null ? Collections.emptyList() : Collections.singletonList(backgroundAsset.imageUrl());
    }

    public static final class Builder {
        private SharePhoto backgroundAsset;

        /**
         * This stub takes only a SharePhoto; the SDK's builder accepts any ShareMedia, videos too.
         */
        public Builder setBackgroundAsset(SharePhoto backgroundAsset) {
            this.backgroundAsset = backgroundAsset;
            return this;
        }

        public ShareStoryContent build() {
            return new ShareStoryContent(backgroundAsset);
        }
    }
}
