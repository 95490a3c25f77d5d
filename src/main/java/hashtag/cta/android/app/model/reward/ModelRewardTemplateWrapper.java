package hashtag.cta.android.app.model.reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.ui.challenge.add_challenge.ModelRewardTemplate;

import java.util.ArrayList;

/**
 * Reply with the reward templates offered when creating a challenge, under "data".
 */
public class ModelRewardTemplateWrapper extends BaseResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<ModelRewardTemplate> rewards;

    public ArrayList<ModelRewardTemplate> getRewards() {
        return rewards;
    }
}
