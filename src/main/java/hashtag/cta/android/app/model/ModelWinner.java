/*
 * Holds one recent winner's challenge id and image URL, read from the JSON keys "challenge_id" and
 * "img_url", and parcels them as an int followed by a string.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Recent winner of a business page: the winner's image and the challenge won.
 */
public class ModelWinner implements Parcelable {
    /**
     * Stays 0 when the JSON has no "challenge_id", because Gson leaves a field untouched when its
     * key is absent.
     */
    @Expose
    @SerializedName("challenge_id")
    private int challengeId;
    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public static final Parcelable.Creator<ModelWinner> CREATOR = new Parcelable.Creator<ModelWinner>() {
        public ModelWinner createFromParcel(Parcel in) {
            return new ModelWinner(in);
        }

        public ModelWinner[] newArray(int size) {
            return new ModelWinner[size];
        }
    };

    /**
     * Reads challengeId and then imgUrl, the order writeToParcel writes. Both sides must change
     * together.
     */
    public ModelWinner(Parcel in) {
        challengeId = in.readInt();
        imgUrl = in.readString();
    }

    public int getChallengeId() {
        return challengeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(challengeId);
        dest.writeString(imgUrl);
    }
}
