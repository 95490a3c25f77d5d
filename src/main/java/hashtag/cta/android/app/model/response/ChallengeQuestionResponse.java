/*
 * Gson model for a reply whose "data" array is read into a list of questions, alongside the
 * inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

public class ChallengeQuestionResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelQuestion> questions;

    /**
     * Returns the stored list itself, which is null when "data" was missing.
     */
    public ArrayList<ModelQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<ModelQuestion> questions) {
        this.questions = questions;
    }
}
