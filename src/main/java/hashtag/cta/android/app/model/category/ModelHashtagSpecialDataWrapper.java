/*
 * Outer response that unwraps the JSON data object into a ModelHashtagSpecialWrapper, on top of
 * the BaseResponse fields.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

public class ModelHashtagSpecialDataWrapper extends BaseResponse {
    @SerializedName("data")
    @Expose()
    private ModelHashtagSpecialWrapper datas;

    public ModelHashtagSpecialWrapper getDatas() {
        return datas;
    }
}
