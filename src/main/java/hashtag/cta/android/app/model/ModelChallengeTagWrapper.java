/*
 * Response body whose "data" array Gson parses into a list of tags, alongside whatever
 * BaseResponse carries.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelChallengeTagWrapper extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelTag> tags;

    public ArrayList<ModelTag> getTags() {
        return tags;
    }
}
