package com.unsplash.pickerandroid.photopicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the Unsplash photo picker's UnsplashPhoto: a photo as Unsplash's API returns it. */
public class UnsplashPhoto implements Parcelable {

    /**
     * Only the id and the urls are kept in this stub, while the library's photo also carries size,
     * colour, user and more.
     */
    private String id;
    private UnsplashUrls urls;

    UnsplashPhoto(Parcel in) {
        id = in.readString();
        urls = in.readParcelable(UnsplashUrls.class.getClassLoader());
    }

    public UnsplashUrls getUrls() {
        return urls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(urls, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnsplashPhoto> CREATOR = new Creator<UnsplashPhoto>() {
        @Override
        public UnsplashPhoto createFromParcel(Parcel in) {
            return new UnsplashPhoto(in);
        }

        @Override
        public UnsplashPhoto[] newArray(int size) {
            return new UnsplashPhoto[size];
        }
    };
}
