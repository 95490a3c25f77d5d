/*
 * Callback through which RecentChallengeAdapter reports the ModelRecentCode of a tapped row.
 */
package hashtag.cta.android.app.ui.pin.recent_challenges;

import hashtag.cta.android.app.model.response.ModelRecentCode;

public interface RecentItemInterface {
    void onRecentItemClicked(ModelRecentCode code);
}
