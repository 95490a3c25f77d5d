/*
 * Holds a user's name and image URL for avatar lists, parsed by Gson and parceled so it can travel
 * inside ModelUserAnswerAnswer. Both strings go into and out of the parcel in the same order, name
 * first and then the image URL.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelUserAnswerUser implements Parcelable {
    @Expose
    @SerializedName("first_name")
    private String name;
    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public static final Parcelable.Creator<ModelUserAnswerUser> CREATOR = new Parcelable.Creator<ModelUserAnswerUser>() {
        public ModelUserAnswerUser createFromParcel(Parcel in) {
            return new ModelUserAnswerUser(in);
        }

        public ModelUserAnswerUser[] newArray(int size) {
            return new ModelUserAnswerUser[size];
        }
    };

    public ModelUserAnswerUser(Parcel in) {
        name = in.readString();
        imgUrl = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imgUrl);
    }
}
