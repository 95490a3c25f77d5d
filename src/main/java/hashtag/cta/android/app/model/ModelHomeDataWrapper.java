/*
 * Response body holding the cards list and the public challenges list. Both getters turn a missing
 * list into an empty one, so callers can iterate without null checks.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelHomeDataWrapper extends BaseResponse {

    @SerializedName("cards")
    @Expose
    private ArrayList<ModelCard> cards;

    @SerializedName("public_challenges")
    @Expose
    private ArrayList<ModelChallenge> publicChallenges;

    /**
     * Stores the new empty list in the field, so items a caller adds to the returned list are seen
     * by later calls; getPublicChallenges works the same way.
     */
    public ArrayList<ModelCard> getCards() {
        if (cards == null) {
            cards = new ArrayList<>();
        }

        return cards;
    }

    public ArrayList<ModelChallenge> getPublicChallenges() {
        if (publicChallenges == null) {
            publicChallenges = new ArrayList<>();
        }

        return publicChallenges;
    }
}
