package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

/**
 * Reads cards from a top-level "cards" key, not from "data". It may be null.
 */
public class ModelCardDatasWrapper extends BaseResponse {
    @Expose
    @SerializedName("cards")
    private ArrayList<ModelCardServ> cards;

    public ArrayList<ModelCardServ> getCards() {
        return cards;
    }
}
