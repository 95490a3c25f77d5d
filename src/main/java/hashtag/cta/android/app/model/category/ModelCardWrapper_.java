/*
 * Response that maps a top-level cards array to a list of ModelCardServ and a user object to a
 * ModelUserCard.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelCardWrapper_ extends BaseResponse {

    @SerializedName("cards")
    @Expose()
    private ArrayList<ModelCardServ> cards;
    @SerializedName("user")
    @Expose()
    private ModelUserCard user;

    /**
     * Returns null if the response has no cards key; unlike ModelCardServ.getGifts there is no
     * empty-list fallback.
     */
    public ArrayList<ModelCardServ> getCards() {
        return cards;
    }

    public ModelUserCard getUser() {
        return user;
    }

}
