package com.facebook.share.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Facebook SDK's SharePhotoContent: a post of photos. */
public final class SharePhotoContent extends ShareContent {

    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos) {
        this.photos = photos;
    }

    @Override
    public List<Uri> sharedUris() {
        List<Uri> uris = new ArrayList<>();
        for (SharePhoto photo : photos) {
            uris.add(photo.imageUrl());
        }
        return uris;
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            // A null photo is added here, which the SDK's builder skips.
            photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<>(photos));
        }
    }
}
