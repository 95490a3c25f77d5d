/*
 * Holds a reward template's id and title, read by Gson from "id" and "title", together with a
 * selected flag that the screen toggles. Only id and title go through the Parcel, so a template
 * rebuilt from a parcel always has selected set to false, whatever it held before.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reward the user can pick when creating a challenge. selected is screen state only: it is
 * neither read from JSON nor parcelled.
 */
public class ModelRewardTemplate implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;

    private boolean selected;

    public static final Parcelable.Creator<ModelRewardTemplate> CREATOR = new Parcelable.Creator<ModelRewardTemplate>() {
        public ModelRewardTemplate createFromParcel(Parcel in) {
            return new ModelRewardTemplate(in);
        }

        public ModelRewardTemplate[] newArray(int size) {
            return new ModelRewardTemplate[size];
        }
    };

    /**
     * Builds a template in code together with its selection state, for example a pre-selected
     * entry.
     */
    public ModelRewardTemplate(int id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    /**
     * Reads id and then title, in writeToParcel's order. selected keeps its default of false
     * because it is never written.
     */
    public ModelRewardTemplate(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly these two values, in this order.
        dest.writeInt(id);
        dest.writeString(title);
    }
}
