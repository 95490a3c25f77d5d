/*
 * Carries two counts for a category, the total number of questions and how many were answered.
 * Gson reads them from the "questions_number" and "questions_answered" keys, and they travel
 * between Android components as a Parcelable. writeToParcel writes the two ints, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package hashtag.cta.android.app.model.stat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * Category QA model.
 *
 */
public class ModelCategoryQA extends BaseResponse implements Parcelable {
    @SerializedName("questions_number")
    @Expose
    private int questionsNumber;

    @SerializedName("questions_answered")
    @Expose
    private int questionsAnswered;

    /**
     * Must read in the same order that writeToParcel writes: number first, then answered. Both
     * values are ints, so swapping the reads would quietly exchange the two counts.
     */
    public ModelCategoryQA(Parcel in) {
        questionsNumber = in.readInt();
        questionsAnswered = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getQuestionsAnswered() {
        return questionsAnswered;
    }

    public int getQuestionsNumber() {
        return questionsNumber;
    }

    public void setQuestionsAnswered(int questionsAnswered) {
        this.questionsAnswered = questionsAnswered;
    }

    public void setQuestionsNumber(int questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionsNumber);
        dest.writeInt(this.questionsAnswered);
    }

    public static final Creator<ModelCategoryQA> CREATOR = new Creator<ModelCategoryQA>() {
        @Override
        public ModelCategoryQA createFromParcel(Parcel in) {
            return new ModelCategoryQA(in);
        }

        @Override
        public ModelCategoryQA[] newArray(int size) {
            return new ModelCategoryQA[size];
        }
    };
}
