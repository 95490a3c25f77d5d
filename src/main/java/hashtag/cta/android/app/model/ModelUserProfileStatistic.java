/*
 * Holds three counters of a user's profile, read by Gson from JSON; a key missing from the JSON
 * leaves its counter at 0.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelUserProfileStatistic {
    @Expose
    @SerializedName("total_created_count")
    private int totalCreatedCount;
    @Expose
    @SerializedName("total_played_count")
    private int totalPlayedCount;
    /**
     * Read from the key user_count, so the field's name does not match its JSON key.
     */
    @Expose
    @SerializedName("user_count")
    private int totalPlayedUsersCount;

    public int getTotalCreatedCount() {
        return totalCreatedCount;
    }

    public int getTotalPlayedCount() {
        return totalPlayedCount;
    }

    public int getTotalPlayedUsersCount() {
        return totalPlayedUsersCount;
    }
}
