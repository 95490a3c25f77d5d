/*
 * Response body whose "data" array Gson parses into default stories. The list is returned and
 * replaced directly, with no copy and no fallback from null to empty.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelDefaultStoryWrapper extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelDefaultStory> stories;

    public ArrayList<ModelDefaultStory> getStories() {
        return stories;
    }

    public void setStories(ArrayList<ModelDefaultStory> stories) {
        this.stories = stories;
    }
}
