/*
 * Forwards a click on a challenge view to BusinessPackagePageActivity, together with the
 * ModelChallenge bound at construction and the clicked view. Type 0 opens the challenge detail,
 * and any other type calls onJoinChallengeClick.
 */
package hashtag.cta.android.app.ui.business_page;

import android.view.View;

import hashtag.cta.android.app.model.ModelChallenge;

public final class ChallengeClickListener implements View.OnClickListener {
    public final int type;
    public final BusinessPackagePageActivity activity;
    /**
     * The challenge is captured when the listener is created, so each listener always acts on the
     * challenge it was built for.
     */
    public final ModelChallenge challenge;

    public ChallengeClickListener(BusinessPackagePageActivity businessPackagePageActivity, ModelChallenge modelChallenge, int i) {
        this.type = i;
        this.activity = businessPackagePageActivity;
        this.challenge = modelChallenge;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ModelChallenge modelChallenge = this.challenge;
        BusinessPackagePageActivity businessPackagePageActivity = this.activity;
        switch (i) {
            case 0:
                BusinessPackagePageActivity.openChallengeDetail(businessPackagePageActivity, modelChallenge, view);
                return;
            // Any type other than 0, such as 1 or 7, calls onJoinChallengeClick.
            default:
                BusinessPackagePageActivity.onJoinChallengeClick(businessPackagePageActivity, modelChallenge, view);
                return;
        }
    }
}
