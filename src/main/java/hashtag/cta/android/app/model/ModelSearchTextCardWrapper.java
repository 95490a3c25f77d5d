/*
 * Gson reads "result" directly as an array of ModelCardServ. In ModelSearchCardWrapper, by
 * contrast, "result" is an object holding a "cards" array.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.BaseNewResponse;

import java.util.ArrayList;

public class ModelSearchTextCardWrapper extends BaseNewResponse {

    @Expose
    @SerializedName("result")
    private ArrayList<ModelCardServ> cards;

    public ArrayList<ModelCardServ> getCards() {
        return cards;
    }
}
