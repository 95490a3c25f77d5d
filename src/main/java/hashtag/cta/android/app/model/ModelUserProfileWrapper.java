/*
 * Groups the profile's statistic block, tag list and user record, parsed by Gson from a single
 * JSON object.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelUserProfileWrapper {
    @Expose
    @SerializedName("statistic")
    private ModelUserProfileStatistic statistic;
    @Expose
    @SerializedName("tags")
    private ArrayList<ModelTag> tags;
    @Expose
    @SerializedName("user")
    private ModelUser user;

    public ModelUserProfileStatistic getStatistic() {
        return statistic;
    }

    public ArrayList<ModelTag> getTags() {
        // Replaces a missing tags list with an empty one stored in the field, so callers can loop
        // without a null check and every later call returns that same list.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public ModelUser getUser() {
        return user;
    }
}
