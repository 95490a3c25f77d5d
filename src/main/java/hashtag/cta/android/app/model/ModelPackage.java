/*
 * Parcelable package with its id, name, status, a nested reward and a list of challenges. It is
 * read from JSON through Gson annotations or rebuilt from a Parcel via CREATOR. The Parcel
 * constructor and writeToParcel must handle the five fields in the same order, because Parcel
 * reads are positional.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Package of a business page: its reward and challenges. A status of 2 means the package has
 * ended.
 */
public class ModelPackage implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("reward")
    private ModelReward reward;
    @Expose
    @SerializedName("challenges")
    private ArrayList<ModelChallenge> challenges;

    public static final Parcelable.Creator<ModelPackage> CREATOR = new Parcelable.Creator<ModelPackage>() {
        public ModelPackage createFromParcel(Parcel in) {
            return new ModelPackage(in);
        }

        public ModelPackage[] newArray(int size) {
            return new ModelPackage[size];
        }
    };

    public ModelPackage(Parcel in) {
        id = in.readInt();
        name = in.readString();
        status = in.readInt();
        // ModelReward's class loader is passed so the nested Parcelable can be found when
        // unparceling. A reward written as null reads back as null.
        reward = in.readParcelable(ModelReward.class.getClassLoader());
        // Uses ModelChallenge.CREATOR to rebuild each element. A list that writeTypedList wrote as
        // null comes back null rather than empty.
        challenges = in.createTypedArrayList(ModelChallenge.CREATOR);
    }

    public ArrayList<ModelChallenge> getChallenges() {
        return challenges;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ModelReward getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeParcelable(reward, flags);
        dest.writeTypedList(challenges);
    }
}
