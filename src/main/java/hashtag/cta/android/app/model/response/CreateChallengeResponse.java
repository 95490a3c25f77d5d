/*
 * Gson model for the reply after creating a challenge, which holds the created challenge under
 * "data".
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelChallenge;

public class CreateChallengeResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ModelChallenge challenge;

    public ModelChallenge getChallenge() {
        return challenge;
    }

    public void setChallenge(ModelChallenge challenge) {
        this.challenge = challenge;
    }
}
