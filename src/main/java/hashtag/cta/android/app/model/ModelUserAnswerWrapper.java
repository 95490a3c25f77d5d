/*
 * Maps a response whose data key is a list of questions with their answer options, on top of
 * BaseResponse; the list stays null when Gson finds no data key.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelUserAnswerWrapper extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ArrayList<ModelUserAnswerQuestion> userAnswers;

    public ArrayList<ModelUserAnswerQuestion> getUserAnswers() {
        return userAnswers;
    }
}
