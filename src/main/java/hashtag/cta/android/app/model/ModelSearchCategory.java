/*
 * Represents a category record that Gson reads from camelCase keys: id, two timestamps kept as
 * strings, name, and the integers special and displayHome. The record can also be passed as a
 * Parcelable. The Parcel constructor reads the six values in the same order writeToParcel writes
 * them.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelSearchCategory implements Parcelable{

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * The timestamps stay as the raw strings from the JSON; nothing here parses them.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * special and displayHome are plain ints, and this class gives no meaning to their values.
     * ModelTag, by contrast, tests its special field against 1.
     */
    @Expose
    @SerializedName("special")
    private int special;

    @Expose
    @SerializedName("displayHome")
    private int displayHome;

    /**
     * This is the only non-Parcel constructor, and it sets all six fields.
     */
    public ModelSearchCategory(int id, String createdAt, String updatedAt, String name, int special, int displayHome) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.special = special;
        this.displayHome = displayHome;
    }

    /**
     * Reads int, string, string, string, int, int, matching writeToParcel. Any change to one side
     * needs the same change on the other.
     */
    public ModelSearchCategory(Parcel in) {
        this.id = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.name = in.readString();
        this.special = in.readInt();
        this.displayHome = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.name);
        dest.writeInt(this.special);
        dest.writeInt(this.displayHome);
    }

    /**
     * Android uses this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ModelSearchCategory> CREATOR = new Parcelable.Creator<ModelSearchCategory>() {
        @Override
        public ModelSearchCategory createFromParcel(Parcel source) {
            return new ModelSearchCategory(source);
        }

        @Override
        public ModelSearchCategory[] newArray(int size) {
            return new ModelSearchCategory[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDisplayHome() {
        return displayHome;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSpecial() {
        return special;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayHome(int displayHome) {
        this.displayHome = displayHome;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
