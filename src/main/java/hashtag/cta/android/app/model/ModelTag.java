/*
 * Represents a tag that Gson reads as id, name and special. It adds a client-side user count and
 * two UI flags, selected and addButton, and is Parcelable. The Parcel carries id, name, count,
 * special and selected but not addButton, so addButton is false after a round trip.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelTag implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This field has no Gson annotation, so only the constructors or a Parcel set it.
     */
    private int totalUserCount;

    @Expose
    @SerializedName("special")
    private int special;

    private boolean selected = false;
    private boolean addButton = false;

    /**
     * This constructor leaves totalUserCount and special at 0.
     */
    public ModelTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ModelTag(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.totalUserCount = in.readInt();
        this.special = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        this.selected = in.readByte() != 0;
    }

    public ModelTag(int id, String name, int totalUserCount) {
        this.id = id;
        this.name = name;
        this.totalUserCount = totalUserCount;
    }

    public ModelTag(int id, String name, int totalUserCount, int special) {
        this.id = id;
        this.name = name;
        this.totalUserCount = totalUserCount;
        this.special = special;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.totalUserCount);
        dest.writeInt(this.special);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ModelTag> CREATOR = new Creator<ModelTag>() {
        @Override
        public ModelTag createFromParcel(Parcel source) {
            return new ModelTag(source);
        }

        @Override
        public ModelTag[] newArray(int size) {
            return new ModelTag[size];
        }
    };

    public int getId() {
        return id;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public String getName() {
        return name;
    }

    public int getSpecial() {
        return special;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns true only when special is exactly 1; values such as 0, 2 or -1 all count as not
     * special.
     */
    public boolean isSpecial() {
        return special == 1;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
