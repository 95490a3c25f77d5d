/*
 * Response body whose "data" array Gson parses into challenges. getChallenges returns that list as
 * it is, so it is null when the key is missing, unlike the lists in ModelHomeDataWrapper.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelChallengeWrapper extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelChallenge> challenges;

    public ArrayList<ModelChallenge> getChallenges() {
        return challenges;
    }

    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
    }
}
