/*
 * Callback that the recent-winner adapter calls with the tapped winner.
 */
package hashtag.cta.android.app.ui.business_page.winners;

import hashtag.cta.android.app.model.ModelWinner;

public interface RecentWinnerInterface {
    void onRecentWinnerClicked(ModelWinner winner);
}
