/*
 * Holds a business owner's first name, last name and image URL, filled from JSON through Gson and
 * passed between Android components as a Parcelable. The fields are written to and read from the
 * parcel in the same order (first name, last name, image URL); changing one side without the other
 * would shift values into the wrong fields.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelBusiness implements Parcelable {
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    public ModelBusiness() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins the two names with one space, skipping a null part; trimming drops the space when a
     * side is missing, so first "A" with last null gives "A", and both null give an empty string.
     */
    public String getBusinessName() {
        StringBuilder names = new StringBuilder();
        if (firstName != null) {
            names.append(firstName);
        }
        names.append(" ");
        if (lastName != null) {
            names.append(lastName);
        }

        return names.toString().trim();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastName() {
        return lastName;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.imgUrl);
    }

    /**
     * Reads in the exact order writeToParcel writes.
     */
    public ModelBusiness(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Used by Android, and by ModelBusinessPage's readParcelable, to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<ModelBusiness> CREATOR = new Parcelable.Creator<ModelBusiness>() {
        @Override
        public ModelBusiness createFromParcel(Parcel source) {
            return new ModelBusiness(source);
        }

        @Override
        public ModelBusiness[] newArray(int size) {
            return new ModelBusiness[size];
        }
    };
}
