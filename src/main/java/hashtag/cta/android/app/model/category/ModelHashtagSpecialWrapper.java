/*
 * Inner payload carrying two lists from the server, specialWithCards and special, each read by
 * Gson into its own model type.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelHashtagSpecialWrapper extends BaseResponse {

    @SerializedName("specialWithCards")
    @Expose()
    private ArrayList<ModelCardSpecialWithCards> specialWithCards;
    @SerializedName("special")
    @Expose()
    private ArrayList<ModelCardSpecial> specials;

    /**
     * Both getters return null when the matching key is missing from the JSON.
     */
    public ArrayList<ModelCardSpecialWithCards> getSpecialWithCards() {
        return specialWithCards;
    }

    public ArrayList<ModelCardSpecial> getSpecials() {
        return specials;
    }

}
