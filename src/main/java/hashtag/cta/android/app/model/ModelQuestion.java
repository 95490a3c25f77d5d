/*
 * Represents a quiz question that Gson reads as id, text, optional image URL, answer list and
 * time. It adds two client-side fields: the answer the user picked and a Bitmap to upload.
 * Parcelling carries every field except the Bitmap. isValidQuestion relies on getCorrectAnswer,
 * which scans the answers for the first one flagged correct.
 */
package hashtag.cta.android.app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelQuestion implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("img_url")
    private String questionImgUrl;

    @Expose
    @SerializedName("answers")
    private ArrayList<ModelAnswer> answers;

    @Expose
    @SerializedName("time")
    private int time;

    /**
     * Gson does not fill this field, but it does survive a Parcel round trip.
     */
    private ModelAnswer userAnswer;

    /**
     * Neither Gson nor the Parcel code stores this field, so it is null in any copy rebuilt from a
     * Parcel.
     */
    private Bitmap uploadBitmap;

    public ModelQuestion() {
    }

    public ModelQuestion(int id) {
        this.id = id;
    }

    public ModelQuestion(int id, String question, ArrayList<ModelAnswer> answers) {
        this.id = id;
        this.question = question;
        this.answers = answers;
    }

    /**
     * Reads int, string, string, list, int, parcelable, the same order writeToParcel writes them.
     * The list is created first because readList appends into an existing list. ModelAnswer's
     * class loader lets the list items and userAnswer be rebuilt.
     */
    public ModelQuestion(Parcel in) {
        this.id = in.readInt();
        this.question = in.readString();
        this.questionImgUrl = in.readString();
        this.answers = new ArrayList<>();
        in.readList(this.answers, ModelAnswer.class.getClassLoader());
        this.time = in.readInt();
        this.userAnswer = in.readParcelable(ModelAnswer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.question);
        dest.writeString(this.questionImgUrl);
        dest.writeList(this.answers);
        dest.writeInt(this.time);
        dest.writeParcelable(this.userAnswer, flags);
    }

    public static final Creator<ModelQuestion> CREATOR = new Creator<ModelQuestion>() {
        @Override
        public ModelQuestion createFromParcel(Parcel source) {
            return new ModelQuestion(source);
        }

        @Override
        public ModelQuestion[] newArray(int size) {
            return new ModelQuestion[size];
        }
    };

    /**
     * Returns the first answer whose isCorrect is true. It returns null when answers is null,
     * empty or has no correct entry. For example, with answers [A false, B true, C true] it
     * returns B.
     */
    private ModelAnswer getCorrectAnswer() {
        if (answers != null) {
            for (ModelAnswer answer: answers) {
                if (answer.isCorrect()) {
                    return answer;
                }
            }
        }
        return null;
    }

    /**
     * Replaces a null list with an empty one and stores it. Callers can therefore add to the
     * returned list and the change stays in this object.
     */
    public ArrayList<ModelAnswer> getAnswers() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImgUrl() {
        return questionImgUrl;
    }

    public int getTime() {
        return time;
    }

    public Bitmap getUploadBitmap() {
        return uploadBitmap;
    }

    public ModelAnswer getUserAnswer() {
        return userAnswer;
    }

    /**
     * Returns true only for a non-null, non-empty URL, so "" counts as no image.
     */
    public boolean isImageQuestion() {
        return questionImgUrl != null && !questionImgUrl.isEmpty();
    }

    /**
     * Both parts must hold. A question with text whose answers are all marked incorrect, or that
     * has no answers, is invalid.
     */
    public boolean isValidQuestion() {
        return question != null && !question.isEmpty() && getCorrectAnswer() != null;
    }

    public void setAnswers(ArrayList<ModelAnswer> answers) {
        this.answers = answers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionImgUrl(String questionImgUrl) {
        this.questionImgUrl = questionImgUrl;
    }

    public void setUploadBitmap(Bitmap uploadBitmap) {
        this.uploadBitmap = uploadBitmap;
    }

    public void setUserAnswer(ModelAnswer userAnswer) {
        this.userAnswer = userAnswer;
    }
}
