/*
 * Connects the winner list and a swipe-to-refresh layout to BusinessPackagePageActivity's static
 * handlers. A winner tap always forwards the ModelWinner to onWinnerSelected, whatever the type. A
 * refresh is dispatched on type: 1 calls onRefreshDone, and any other value calls
 * onRefreshRequested.
 */
package hashtag.cta.android.app.ui.business_page;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hashtag.cta.android.app.model.ModelWinner;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerInterface;

public final class BusinessPackageWinnerListener implements RecentWinnerInterface, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The type only changes what onRefresh does; onRecentWinnerClicked ignores it.
     */
    public final int type;
    public final BusinessPackagePageActivity activity;

    public BusinessPackageWinnerListener(BusinessPackagePageActivity businessPackagePageActivity, int i) {
        this.type = i;
        this.activity = businessPackagePageActivity;
    }

    @Override // hashtag.cta.android.app.ui.business_page.winners.RecentWinnerInterface
    public final void onRecentWinnerClicked(ModelWinner modelWinner) {
        BusinessPackagePageActivity.onWinnerSelected(this.activity, modelWinner);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = this.type;
        BusinessPackagePageActivity businessPackagePageActivity = this.activity;
        switch (i) {
            case 1:
                BusinessPackagePageActivity.onRefreshDone(businessPackagePageActivity);
                return;
            // Every type except 1 ends here, for example 0 or 2, so onRefreshRequested is the
            // fallback.
            default:
                BusinessPackagePageActivity.onRefreshRequested(businessPackagePageActivity);
                return;
        }
    }
}
