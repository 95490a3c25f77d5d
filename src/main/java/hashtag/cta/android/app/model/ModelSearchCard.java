/*
 * Gson maps the "cards" array onto a list of ModelCardServ, beside whatever BaseNewResponse maps.
 * There is no setter, so only Gson fills the list.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.BaseNewResponse;

import java.util.ArrayList;

public class ModelSearchCard extends BaseNewResponse {

    @Expose
    @SerializedName("cards")
    private ArrayList<ModelCardServ> cards;

    public ArrayList<ModelCardServ> getCards() {
        return cards;
    }
}
