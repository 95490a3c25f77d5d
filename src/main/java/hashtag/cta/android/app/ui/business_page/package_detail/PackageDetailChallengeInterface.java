/*
 * Callback through which package detail views report the tapped challenge to a listener.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import hashtag.cta.android.app.model.ModelChallenge;

public interface PackageDetailChallengeInterface {
    void onPackageDetailChallengeItemClicked(ModelChallenge modelChallenge);
}
