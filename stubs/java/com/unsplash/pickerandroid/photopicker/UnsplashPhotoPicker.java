package com.unsplash.pickerandroid.photopicker;

import android.app.Application;

/** Stands in for the Unsplash photo picker's UnsplashPhotoPicker: keeps the keys and page size. */
public final class UnsplashPhotoPicker {

    public static final UnsplashPhotoPicker INSTANCE = new UnsplashPhotoPicker();

    private String accessKey;
    private String secretKey;
    private int pageSize = 20;

    private UnsplashPhotoPicker() {
    }

    /**
     * The application argument is dropped in this stub, while the library keeps it.
     */
    public UnsplashPhotoPicker init(Application application, String accessKey, String secretKey, int pageSize) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.pageSize = pageSize;
        return this;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public int getPageSize() {
        return pageSize;
    }
}
