package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a quiz question. The server marks the correct one with "is_correct" 1.
 */
public class ModelAnswer implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("is_correct")
    private int isCorrect;

    public static final Parcelable.Creator<ModelAnswer> CREATOR = new Parcelable.Creator<ModelAnswer>() {
        public ModelAnswer createFromParcel(Parcel in) {
            return new ModelAnswer(in);
        }

        public ModelAnswer[] newArray(int size) {
            return new ModelAnswer[size];
        }
    };

    /**
     * An id of -1 marks an answer not yet saved on the server.
     */
    public ModelAnswer(int id, String answer, int isCorrect) {
        this.id = id;
        this.answer = answer;
        this.isCorrect = isCorrect;
    }

    public ModelAnswer(Parcel in) {
        id = in.readInt();
        answer = in.readString();
        isCorrect = in.readInt();
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    /**
     * Only the value 1 counts as correct.
     */
    public boolean isCorrect() {
        return isCorrect == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answer);
        dest.writeInt(isCorrect);
    }
}
