/*
 * Gson model for a tag search reply: the matching tags are read from the "data" array, beside the
 * inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelTag;

import java.util.ArrayList;

public class SearchTagResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelTag> tags;

    public SearchTagResponse() {
    }

    /**
     * Null when the reply has no "data" key.
     */
    public ArrayList<ModelTag> getTags() {
        return tags;
    }
}
