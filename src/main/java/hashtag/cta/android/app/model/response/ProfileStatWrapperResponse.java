/*
 * Gson model for the reply that nests the profile counters under "data" beside the inherited code
 * and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileStatWrapperResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ProfileStatResponse profileStat;

    public ProfileStatResponse getProfileStat() {
        return profileStat;
    }

    public void setProfileStat(ProfileStatResponse profileStat) {
        this.profileStat = profileStat;
    }
}
