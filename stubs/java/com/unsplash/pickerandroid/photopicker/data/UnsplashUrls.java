package com.unsplash.pickerandroid.photopicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the Unsplash photo picker's UnsplashUrls: a photo's sizes, as Unsplash's API names them. */
public class UnsplashUrls implements Parcelable {

    /**
     * Only regular and small are kept in this stub, while the library's class also holds raw, full
     * and thumb.
     */
    private String regular;
    private String small;

    UnsplashUrls(Parcel in) {
        regular = in.readString();
        small = in.readString();
    }

    public String getRegular() {
        return regular;
    }

    public String getSmall() {
        return small;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regular);
        dest.writeString(small);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnsplashUrls> CREATOR = new Creator<UnsplashUrls>() {
        @Override
        public UnsplashUrls createFromParcel(Parcel in) {
            return new UnsplashUrls(in);
        }

        @Override
        public UnsplashUrls[] newArray(int size) {
            return new UnsplashUrls[size];
        }
    };
}
