/*
 * Wraps a response whose data key holds one profile object, made of statistics, tags and user, on
 * top of the BaseResponse fields.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

public class ModelUserProfileResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelUserProfileWrapper data;

    public ModelUserProfileWrapper getData() {
        return data;
    }
}
