package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to asking whether the user may create a challenge on a card. A status of 1 allows it; any
 * other status comes with the reason in the message.
 */
public class CheckCanCreateChallengeResponse extends BaseResponse {
    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}
