package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * Response whose "data" object maps to ModelCardWrapper_. It is null if the key is absent.
 */
public class ModelCardDataWrapper extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelCardWrapper_ datas;

    public ModelCardWrapper_ getDatas() {
        return datas;
    }
}
