/*
 * Gson model for the reply after paying for a challenge: one extra-point object from "extra_point"
 * plus the inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelExtraPoint;

public class PayChallengeResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "extra_point" key.
     */
    @SerializedName("extra_point")
    @Expose
    private ModelExtraPoint extraPoint;

    public PayChallengeResponse() {
    }

    public ModelExtraPoint getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(ModelExtraPoint extraPoint) {
        this.extraPoint = extraPoint;
    }
}
