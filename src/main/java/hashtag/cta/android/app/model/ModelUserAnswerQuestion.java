/*
 * Carries one question text with its answer options, parsed by Gson and passed as a Parcelable,
 * where each ModelUserAnswerAnswer in the list is written and rebuilt through its own CREATOR. The
 * constructor reads the question string and then the answer list, matching the order writeToParcel
 * writes them.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelUserAnswerQuestion implements Parcelable {
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answers")
    private ArrayList<ModelUserAnswerAnswer> answers;
    public static final Parcelable.Creator<ModelUserAnswerQuestion> CREATOR = new Parcelable.Creator<ModelUserAnswerQuestion>() {
        public ModelUserAnswerQuestion createFromParcel(Parcel in) {
            return new ModelUserAnswerQuestion(in);
        }

        public ModelUserAnswerQuestion[] newArray(int size) {
            return new ModelUserAnswerQuestion[size];
        }
    };

    public ModelUserAnswerQuestion(Parcel in) {
        question = in.readString();
        // A null answers list survives the parcel round trip as null rather than becoming an empty
        // list, so readers of getAnswers still need a null check.
        answers = in.createTypedArrayList(ModelUserAnswerAnswer.CREATOR);
    }

    public ArrayList<ModelUserAnswerAnswer> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeTypedList(answers);
    }
}
