package hashtag.cta.android.app.model.duel;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the duel's go-to-quiz event: how many questions the quiz has.
 */
public class ModelGoToVS {
    @SerializedName("question_count")
    private int questionCount;

    public ModelGoToVS(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
