/*
 * Gson model for a reply that adds one nested extra-point object, read from the "extra_point" key,
 * to the code and message that BaseResponse holds.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelExtraPoint;

public class AddPlayResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "extra_point" key.
     */
    @SerializedName("extra_point")
    @Expose
    private ModelExtraPoint extraPoint;

    public AddPlayResponse() {
    }

    public ModelExtraPoint getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(ModelExtraPoint extraPoint) {
        this.extraPoint = extraPoint;
    }
}
