/*
 * Gson model for the home screen reply: a single wrapper object read from "data", with no setter,
 * so only Gson fills it.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelHomeDataWrapper;

public class HomeDataResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ModelHomeDataWrapper data;

    public ModelHomeDataWrapper getData() {
        return data;
    }

}
