/*
 * Maps an object whose allCards key holds a list of ModelCard entries, alongside the inherited
 * BaseResponse fields; the list stays null when the key is absent.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelCardHashtagAllCardsWrapper extends BaseResponse {
    @Expose
    @SerializedName("allCards")
    private ArrayList<ModelCard> cards;

    public ArrayList<ModelCard> getCards() {
        return cards;
    }
}
