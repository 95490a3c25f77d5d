/*
 * Holds four strings (username, code, user image URL and category logo URL) and carries them
 * between Android components as a Parcelable. writeToParcel writes the four strings and the Parcel
 * constructor reads them back in the same order. CREATOR is the hook the platform uses to rebuild
 * instances from a Parcel. There are no Gson annotations, so instances come from the constructors
 * or from a Parcel.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelNearbyChallenge implements Parcelable {
    private String username;
    private String code;
    private String userImageUrl;
    private String categoryLogoUrl;

    public ModelNearbyChallenge(String username, String code, String userImageUrl, String categoryLogoUrl) {
        this.username = username;
        this.code = code;
        this.userImageUrl = userImageUrl;
        this.categoryLogoUrl = categoryLogoUrl;
    }

    /**
     * A Parcel has no field names, so the reads must follow writeToParcel's order exactly.
     * Reordering one side without the other silently swaps the values.
     */
    public ModelNearbyChallenge(Parcel in) {
        this.username = in.readString();
        this.code = in.readString();
        this.userImageUrl = in.readString();
        this.categoryLogoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.code);
        dest.writeString(this.userImageUrl);
        dest.writeString(this.categoryLogoUrl);
    }

    /**
     * Android requires this static CREATOR field to unparcel the class. newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<ModelNearbyChallenge> CREATOR = new Creator<ModelNearbyChallenge>() {
        @Override
        public ModelNearbyChallenge createFromParcel(Parcel source) {
            return new ModelNearbyChallenge(source);
        }

        @Override
        public ModelNearbyChallenge[] newArray(int size) {
            return new ModelNearbyChallenge[size];
        }
    };

    public String getCategoryLogoUrl() {
        return categoryLogoUrl;
    }

    public String getCode() {
        return code;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setCategoryLogoUrl(String categoryLogoUrl) {
        this.categoryLogoUrl = categoryLogoUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
