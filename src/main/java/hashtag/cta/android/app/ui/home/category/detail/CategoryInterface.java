package hashtag.cta.android.app.ui.home.category.detail;

/**
 * Callbacks from page fragments to the activity that hosts them.
 */
public interface CategoryInterface {

    /**
     * Progress is the playback position in milliseconds.
     */
    void onProgressUpdate(int currentProgress);

    void onProgressSetMax(int duration);

    /**
     * Notify event to next category video/image
     */
    void onCategoryNext();

    /**
     * Notify event to previous category video/image
     */
    void onCategoryPrev();

    /**
     * Notify event to next subType (sub url)
     */
    void onSubCategoryNext();

    /**
     * Notify event to previous subType (sub url)
     */
    void onSubCategoryPrevious();

    void onTagChallengeDeleted();

}
