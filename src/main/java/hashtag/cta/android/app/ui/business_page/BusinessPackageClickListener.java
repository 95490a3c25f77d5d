/*
 * Routes clicks from several views to static handlers on BusinessPackagePageActivity, and the type
 * given at construction picks the handler. Type 0 goes to onChallengeNotStarted, 1 to
 * performPackageInfoClick, 2 to onBackClick, and any other value to handlePackageInfoClick. Each
 * call passes the activity and the clicked view.
 */
package hashtag.cta.android.app.ui.business_page;

import android.view.View;

public final class BusinessPackageClickListener implements View.OnClickListener {
    /**
     * The type is fixed per instance, so each view needs its own listener built with the right
     * value.
     */
    public final int type;
    public final BusinessPackagePageActivity activity;

    public BusinessPackageClickListener(BusinessPackagePageActivity businessPackagePageActivity, int i) {
        this.type = i;
        this.activity = businessPackagePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        BusinessPackagePageActivity businessPackagePageActivity = this.activity;
        switch (i) {
            case 0:
                BusinessPackagePageActivity.onChallengeNotStarted(businessPackagePageActivity, view);
                return;
            case 1:
                BusinessPackagePageActivity.performPackageInfoClick(businessPackagePageActivity, view);
                return;
            case 2:
                BusinessPackagePageActivity.onBackClick(businessPackagePageActivity, view);
                return;
            // Any unlisted type lands here, for example 3 or -1, so a wrong value calls
            // handlePackageInfoClick instead of failing.
            default:
                BusinessPackagePageActivity.handlePackageInfoClick(businessPackagePageActivity, view);
                return;
        }
    }
}
