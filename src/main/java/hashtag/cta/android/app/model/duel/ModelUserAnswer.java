/*
 * One player's answer to one question as sent or received over the wire: which question, which
 * answer, the score it earned and whose answer it is.
 */
package hashtag.cta.android.app.model.duel;

import com.google.gson.annotations.SerializedName;

public class ModelUserAnswer {
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("answer_id")
    private int answerId;
    /**
     * Fractional score kept as a float; any field missing from the JSON stays 0.
     */
    @SerializedName("score")
    private float score;
    @SerializedName("user_id")
    private int userId;

    public int getAnswerId() {
        return answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public float getScore() {
        return score;
    }

    public int getUserId() {
        return userId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
