/*
 * Gson reads the "result" object as a ModelSearchCard, which in turn holds the "cards" array.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseNewResponse;

public class ModelSearchCardWrapper extends BaseNewResponse {

    @Expose
    @SerializedName("result")
    private ModelSearchCard datas;

    public ModelSearchCard getDatas() {
        return datas;
    }
}
