/*
 * Callback that a host implements to react when the user starts a nearby challenge.
 */
package hashtag.cta.android.app.ui.home.nearby;

import hashtag.cta.android.app.model.ModelNearbyChallenge;

public interface NearbyChallengeInterface {
    void onNearbyChallengeClicked(ModelNearbyChallenge nearbyChallenge);
}
