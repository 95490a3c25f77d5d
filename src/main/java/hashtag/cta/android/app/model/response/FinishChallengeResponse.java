/*
 * Gson model for the reply after finishing a challenge: one extra-point object from "extra_point"
 * plus the inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelExtraPoint;

public class FinishChallengeResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "extra_point" key.
     */
    @SerializedName("extra_point")
    @Expose
    private ModelExtraPoint extraPoint;

    public FinishChallengeResponse() {
    }

    public ModelExtraPoint getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(ModelExtraPoint extraPoint) {
        this.extraPoint = extraPoint;
    }
}
