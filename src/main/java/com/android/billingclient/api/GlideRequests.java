package com.android.billingclient.api;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.user.UserService;

/**
 * The app's own Glide request helpers. No library holds this class; the app's screens call it
 * under this name.
 */
public final class GlideRequests {
    private GlideRequests() {
    }

    /**
     * Starts loading the user's avatar.
     */
    public static RequestBuilder<Drawable> loadAvatar(ModelUser user, RequestManager requestManager) {
        return requestManager.load(UserService.getUserAvatarUrl(user));
    }

    /**
     * Applies options with the disk cache strategy, and shows placeholderRes while loading.
     */
    public static <T> RequestBuilder<T> cachedWithPlaceholder(RequestOptions options, DiskCacheStrategy strategy, RequestBuilder<T> builder, int placeholderRes) {
        return builder.apply(options.diskCacheStrategy(strategy)).placeholder(placeholderRes);
    }

    /**
     * Applies the disk cache strategy.
     */
    public static <T> RequestBuilder<T> cached(DiskCacheStrategy strategy, RequestBuilder<T> builder) {
        return builder.apply(new RequestOptions().diskCacheStrategy(strategy));
    }
}
