/*
 * Callbacks a story page calls on its host to change the shown story.
 */
package hashtag.cta.android.app.ui.home.story.pager;

public interface StorySliderInterface {
    void onStoryNext();
    void onStoryPrev();
}
