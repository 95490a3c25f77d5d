/*
 * Parcelable holder for one code string, mapped from the JSON key "code" by Gson annotations and
 * rebuilt from a Parcel through CREATOR.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PIN code of a challenge, sent as the nested "code" object of a challenge.
 */
public class ModelCode implements Parcelable {
    @Expose
    @SerializedName("code")
    private String code;

    public static final Parcelable.Creator<ModelCode> CREATOR = new Parcelable.Creator<ModelCode>() {
        public ModelCode createFromParcel(Parcel in) {
            return new ModelCode(in);
        }

        public ModelCode[] newArray(int size) {
            return new ModelCode[size];
        }
    };

    /**
     * Reads the single string written by writeToParcel. The two must stay in step, so adding a
     * field means changing both, in the same order.
     */
    public ModelCode(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }
}
