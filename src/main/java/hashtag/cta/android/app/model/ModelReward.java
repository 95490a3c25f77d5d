/*
 * Holds a reward's title and image URL, read from the JSON keys "title" and "img_url", and passes
 * them between Android components as a Parcelable; the Parcel constructor reads the two strings in
 * the order writeToParcel writes them.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reward of a challenge or a package: its title and image.
 */
public class ModelReward implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public static final Parcelable.Creator<ModelReward> CREATOR = new Parcelable.Creator<ModelReward>() {
        public ModelReward createFromParcel(Parcel in) {
            return new ModelReward(in);
        }

        public ModelReward[] newArray(int size) {
            return new ModelReward[size];
        }
    };

    /**
     * Reads title and then imgUrl, the order writeToParcel uses. Changing one order without the
     * other swaps the two values.
     */
    public ModelReward(Parcel in) {
        title = in.readString();
        imgUrl = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imgUrl);
    }
}
