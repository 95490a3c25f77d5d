/*
 * Gson model for a short score list: the scores from "data" and the player total from
 * "user_count", plus the inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelScore;

import java.util.ArrayList;

public class TagChallengeScoreListShortResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelScore> scores;

    /**
     * Stays 0 when the reply has no "user_count" key.
     */
    @SerializedName("user_count")
    @Expose
    private int userCount;

    public TagChallengeScoreListShortResponse() {
    }

    public ArrayList<ModelScore> getScores() {
        return scores;
    }

    public int getUserCount() {
        return userCount;
    }
}
