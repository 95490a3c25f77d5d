/*
 * Holds a card creator's id, first name and image URL, read from the JSON keys "id", "first_name"
 * and "img_url", and passes them through a Parcel as the int id followed by the two strings.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user who created a card, as sent in a card's "user" object.
 */
public class ModelUserCard implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public static final Parcelable.Creator<ModelUserCard> CREATOR = new Parcelable.Creator<ModelUserCard>() {
        public ModelUserCard createFromParcel(Parcel in) {
            return new ModelUserCard(in);
        }

        public ModelUserCard[] newArray(int size) {
            return new ModelUserCard[size];
        }
    };

    /**
     * Must read in writeToParcel's order: the int id, then the first name, then the image URL. A
     * mismatch puts wrong values into the fields.
     */
    public ModelUserCard(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        imgUrl = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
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
        // The id goes first as an int, because the constructor's first read is readInt.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(imgUrl);
    }
}
