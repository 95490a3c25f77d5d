/*
 * Gson model for a code-lookup reply that can carry a business page under "data", a challenge
 * under "challenge" and a "type" string. Callers can compare getType with the two constants to see
 * which payload to read.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;

public class CheckCodeResponse extends BaseResponse {
    /**
     * The two type values this class names; getType returns the raw string, so the comparison is
     * up to the caller.
     */
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_CHALLENGE = "challenge";

    /**
     * The page comes from the generic "data" key, while the challenge has its own "challenge" key.
     */
    @Expose
    @SerializedName("data")
    private ModelBusinessPage businessPageData;

    @Expose
    @SerializedName("challenge")
    private ModelChallenge challenge;

    @Expose
    @SerializedName("type")
    private String type;

    public ModelBusinessPage getBusinessPageData() {
        return businessPageData;
    }

    public ModelChallenge getChallenge() {
        return challenge;
    }

    public String getType() {
        return type;
    }

    public void setBusinessPageData(ModelBusinessPage businessPageData) {
        this.businessPageData = businessPageData;
    }

    public void setChallenge(ModelChallenge challenge) {
        this.challenge = challenge;
    }

    public void setType(String type) {
        this.type = type;
    }
}
