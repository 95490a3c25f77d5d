/*
 * Callback through which the adapter reports the challenge of the tapped row.
 */
package hashtag.cta.android.app.ui.profile.victory.list;

import hashtag.cta.android.app.model.ModelChallenge;

public interface VictoryInterface {
    void victoryItemClicked(ModelChallenge challenge);
}
