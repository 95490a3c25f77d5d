/*
 * Callback through which the adapter reports which challenge card was tapped.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import hashtag.cta.android.app.model.ModelChallenge;

public interface ChallengesInterface {
    void onChallengeItemClicked(ModelChallenge challenge);
}
