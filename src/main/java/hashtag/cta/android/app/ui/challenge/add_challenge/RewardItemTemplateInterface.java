/*
 * Callback that both reward-template adapters call on a tap, with the bound position and model.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

public interface RewardItemTemplateInterface {
    void onRewardItemClicked(int position, ModelRewardTemplate rewardTemplate);
}
