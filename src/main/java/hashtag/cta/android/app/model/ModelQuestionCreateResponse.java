package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * The created question arrives under "data". getQuestion returns null if that key is absent.
 */
public class ModelQuestionCreateResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ModelQuestion question;

    public ModelQuestion getQuestion() {
        return question;
    }

    public void setQuestion(ModelQuestion question) {
        this.question = question;
    }
}
