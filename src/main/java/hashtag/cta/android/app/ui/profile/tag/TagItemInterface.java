/*
 * Callback that receives a tapped tag's adapter position and its model.
 */
package hashtag.cta.android.app.ui.profile.tag;

import hashtag.cta.android.app.model.ModelTag;

public interface TagItemInterface {
    void onItemClicked(int index, ModelTag tag);
}
