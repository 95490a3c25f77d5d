/*
 * Gson model for a challenge detail reply: the challenge comes from "data", on top of the code and
 * message from BaseResponse.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelChallenge;

public class ChallengeDetailResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelChallenge challenge;
    /**
     * Read from JSON, but this class has no getter or setter for it.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public ModelChallenge getChallenge() {
        return challenge;
    }

    public void setChallenge(ModelChallenge challenge) {
        this.challenge = challenge;
    }
}
