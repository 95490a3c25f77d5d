package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to asking whether the user may play a challenge. Code 0 allows it, and "is_active" 1 means
 * the challenge has already started.
 */
public class CheckCanPlayChallengeResponse extends BaseResponse {
    @SerializedName("is_active")
    @Expose
    private int isActive;

    /**
     * Only the value 1 counts as active.
     */
    public boolean isActive() {
        return isActive == 1;
    }
}
