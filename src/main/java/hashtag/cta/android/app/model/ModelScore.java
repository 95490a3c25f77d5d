/*
 * Represents a score entry read by Gson (user id, score, first and last name, image URL, rank)
 * that can also be parcelled. It adds a client-side divider flag. isMe compares the entry's user
 * id with the user LoginService reports as logged in.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.ui.login.LoginService;

public class ModelScore implements Parcelable {
    @Expose
    @SerializedName("id")
    private int userId;

    /**
     * Starts at -1. An entry made with the no-argument constructor, or parsed from JSON without
     * "score", keeps -1 instead of 0.
     */
    @Expose
    @SerializedName("score")
    private double score = -1;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    @Expose
    @SerializedName("rank")
    private int rank;

    /**
     * This flag is neither in the JSON nor in the Parcel, so it is false after a Parcel round
     * trip.
     */
    private boolean divider;

    public ModelScore() {
    }

    /**
     * This constructor leaves rank at 0 and divider false.
     */
    public ModelScore(int userId, double score, String firstName, String lastName, String imgUrl) {
        this.userId = userId;
        this.score = score;
        this.firstName = firstName;
        this.lastName = lastName;
        this.imgUrl = imgUrl;
    }

    /**
     * Reads score before userId, which is the order writeToParcel uses and not the field
     * declaration order. Both sides must change together.
     */
    public ModelScore(Parcel in) {
        this.score = in.readDouble();
        this.userId = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.imgUrl = in.readString();
        this.rank = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.score);
        dest.writeInt(this.userId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.rank);
    }

    public static final Creator<ModelScore> CREATOR = new Creator<ModelScore>() {
        @Override
        public ModelScore createFromParcel(Parcel source) {
            return new ModelScore(source);
        }

        @Override
        public ModelScore[] newArray(int size) {
            return new ModelScore[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public int getRank() {
        return rank;
    }

    public double getScore() {
        return score;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns only the first name; lastName is not included.
     */
    public String getUsername() {
        return this.firstName;
    }

    public boolean isDivider() {
        return divider;
    }

    /**
     * Looks up the current user on every call and returns false when none is logged in. For
     * example, a logged-in user with id 42 matches an entry whose userId is 42.
     */
    public boolean isMe() {
        ModelUser currentUser = LoginService.getCurrentUser();
        return (currentUser != null && currentUser.getId() == userId);
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
