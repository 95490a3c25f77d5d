/*
 * Gson model for a reply that adds one extra-point object, read from "extra_point", to the
 * inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelExtraPoint;

public class ExtraPointResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "extra_point" key.
     */
    @SerializedName("extra_point")
    @Expose
    private ModelExtraPoint extraPoint;

    public ExtraPointResponse() {
    }

    public ModelExtraPoint getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(ModelExtraPoint extraPoint) {
        this.extraPoint = extraPoint;
    }
}
