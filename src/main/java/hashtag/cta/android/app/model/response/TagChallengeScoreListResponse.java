/*
 * Gson model for a tag challenge score list: the scores from "data" and a numeric
 * "challenge_status", with only getters.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelScore;

import java.util.ArrayList;

public class TagChallengeScoreListResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<ModelScore> scores;

    /**
     * Stays 0 when the reply has no "challenge_status" key.
     */
    @Expose
    @SerializedName("challenge_status")
    private int challengeStatus;

    public TagChallengeScoreListResponse() {
    }

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public ArrayList<ModelScore> getScores() {
        return scores;
    }
}
