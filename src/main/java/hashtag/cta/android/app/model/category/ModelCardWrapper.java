/*
 * Response wrapper whose JSON data object is read into a ModelCardDatasWrapper, alongside whatever
 * BaseResponse maps.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

public class ModelCardWrapper extends BaseResponse {
    @SerializedName("data")
    @Expose()
    private ModelCardDatasWrapper datas;

    public ModelCardDatasWrapper getDatas() {
        return datas;
    }
}
