/*
 * Callback through which the challenge list reports which challenge row was tapped.
 */
package hashtag.cta.android.app.ui.business_page.package_challenges;

import hashtag.cta.android.app.model.ModelChallenge;

public interface PackageChallengeInterface {
    void onPackageChallengeItemClicked(ModelChallenge challenge);
}
