/*
 * Maps the outer response whose data key holds a ModelCardHashtagAllCardsWrapper, so the card list
 * is reached through getDatas().getCards().
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

public class ModelCardHashtagWrapper extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelCardHashtagAllCardsWrapper datas;

    public ModelCardHashtagAllCardsWrapper getDatas() {
        return datas;
    }
}
