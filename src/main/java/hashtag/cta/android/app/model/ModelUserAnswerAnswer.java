/*
 * Holds one answer option of a question, with how many users picked it and their avatars, filled
 * by Gson from the annotated JSON keys and passed between Android components as a Parcelable. The
 * parcel constructor reads id, answer, isCorrect, totalUserCount and then the typed avatar list,
 * in exactly the order writeToParcel writes them, so the two must change together.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelUserAnswerAnswer implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("is_correct")
    private int isCorrect;
    @Expose
    @SerializedName("response")
    private int totalUserCount;
    @Expose
    @SerializedName("avatars")
    private ArrayList<ModelUserAnswerUser> avatars;
    public static final Parcelable.Creator<ModelUserAnswerAnswer> CREATOR = new Parcelable.Creator<ModelUserAnswerAnswer>() {
        public ModelUserAnswerAnswer createFromParcel(Parcel in) {
            return new ModelUserAnswerAnswer(in);
        }

        public ModelUserAnswerAnswer[] newArray(int size) {
            return new ModelUserAnswerAnswer[size];
        }
    };

    public ModelUserAnswerAnswer(Parcel in) {
        id = in.readInt();
        answer = in.readString();
        isCorrect = in.readInt();
        totalUserCount = in.readInt();
        // Rebuilds the avatar list through ModelUserAnswerUser.CREATOR; writeTypedList writes a -1
        // length for a null list, which comes back here as null.
        avatars = in.createTypedArrayList(ModelUserAnswerUser.CREATOR);
    }

    public String getAnswer() {
        return answer;
    }

    public ArrayList<ModelUserAnswerUser> getAvatars() {
        return avatars;
    }

    public int getId() {
        return id;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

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
        dest.writeInt(totalUserCount);
        dest.writeTypedList(avatars);
    }
}
