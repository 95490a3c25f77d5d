package hashtag.cta.android.app.ui.challenge.share;

import hashtag.cta.android.app.model.ModelShare;

/**
 * Told which share option was tapped.
 */
public interface ShareItemInterface {
    void shareItemClicked(ModelShare model);
}
