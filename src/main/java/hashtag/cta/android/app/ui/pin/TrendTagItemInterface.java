/*
 * Callback the trend tag adapter uses to report a tap on a tag, passing the tag's list position
 * and the tag itself.
 */
package hashtag.cta.android.app.ui.pin;

import hashtag.cta.android.app.model.ModelTag;

public interface TrendTagItemInterface {
    void onItemClicked(int position, ModelTag dataItem);
}
