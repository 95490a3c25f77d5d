/*
 * Callback through which the adapter reports the tapped story and its position.
 */
package hashtag.cta.android.app.ui.home.story.instruction;

import hashtag.cta.android.app.model.ModelDefaultStory;

public interface InstructionInterface {
    void onInstructionItemClicked(int position, ModelDefaultStory story);
}
