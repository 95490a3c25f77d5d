/*
 * Gson fills this object from a JSON object with an id, a name and a list of cards. Any key the
 * reply omits leaves its field at the default: 0 for id, null for name and cards.
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A special hashtag with the cards shown in its home section.
 */
public class ModelCardSpecialWithCards {
    @SerializedName("id")
    @Expose()
    private int id;
    @SerializedName("name")
    @Expose()
    private String name;
    @SerializedName("cards")
    @Expose()
    private ArrayList<ModelCard> cards;

    /**
     * Returns the parsed list itself rather than a copy, so changes a caller makes show in this
     * object.
     */
    public ArrayList<ModelCard> getCards() {
        return cards;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
