/*
 * Response for a match played against a bot: the question list arrives under the data key and the
 * play identifier under play_id.
 */
package hashtag.cta.android.app.model.duel;

import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelBotMatchResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<ModelQuestion> questions;
    /**
     * Stays 0 when play_id is absent, since Gson leaves an unmapped int at its default.
     */
    @SerializedName("play_id")
    private int playId;

    public int getPlayId() {
        return playId;
    }

    public ArrayList<ModelQuestion> getQuestions() {
        return questions;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public void setQuestions(ArrayList<ModelQuestion> questions) {
        this.questions = questions;
    }
}
