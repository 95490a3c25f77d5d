/*
 * Gson reads the "result" array as the list of ModelSearchCategory entries, beside whatever
 * BaseNewResponse maps. The list is null when the key is missing, and setCategories can replace
 * it.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseNewResponse;

import java.util.ArrayList;

public class ModelSearchCategoryWrapper extends BaseNewResponse {

    @Expose
    @SerializedName("result")
    private ArrayList<ModelSearchCategory> categories;

    public ArrayList<ModelSearchCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<ModelSearchCategory> categories) {
        this.categories = categories;
    }
}
