/*
 * Callback that the adapter invokes on a row tap, passing the bound position and the model object
 * for that row.
 */
package hashtag.cta.android.app.ui.home.story.list;

public interface StoryInterface {
    void storyItemClicked(int position, Object item);
}
