/*
 * Holds a special hashtag's id and name. There is no constructor or setter, so only Gson fills
 * them, from "id" and "name".
 */
package hashtag.cta.android.app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A special hashtag listed without its cards.
 */
public class ModelCardSpecial {
    @SerializedName("id")
    @Expose()
    private int id;
    @SerializedName("name")
    @Expose()
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
